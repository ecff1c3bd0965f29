/*
 * Loads the bundled 3D assets and checks the wheel profile points and the ball mesh that come out.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtanix.roulette3.objects.Object3Ds;
import com.evtanix.roulette3.objects.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	@Test
	public void theShippedWheelsGiveAProfileSortedByXFromTheCentreToTheRim() {
		// pointArray is static, so it is emptied before the load that this test checks.
		Object3Ds.pointArray.clear();
		Object3Ds.object3DLoad(RuntimeEnvironment.getApplication().getAssets());
		// Starting at -1 lets a first point at x 0 pass the non-decreasing check; every y must be
		// above 0.
		float last = -1;
		for (Point p : Object3Ds.pointArray) {
			assertTrue(p.getPosX() >= last && p.getPosY() > 0);
			last = p.getPosX();
		}
		assertEquals(0, Object3Ds.pointArray.get(0).getPosX(), 0.01f);
		assertEquals(6, last, 0.01f);
		assertTrue(Object3Ds.ball.getModel().getFrame(0).getMesh().getFaceCount() > 0);
	}
}
