/*
 * Shows a yes/no confirmation dialog whose meaning is set by a dialog id, one of the DIALOG_*
 * constants in Roulette3. The constructor looks up the message text in the title preferences that
 * Roulette3.onCreate writes, and onClick then acts on the shared Roulette3 activity and game scene
 * according to that id and the button pressed.
 */
package com.evtanix.roulette3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.stickycoding.rokon.audio.RokonMusic;

public class CustomizeDialog extends Dialog implements android.view.View.OnClickListener {
	private Button yesButton;
	private Button noButton;
	private TextView textView;
	private int id;
	public CustomizeDialog(Context context, int id) {
		super(context);
		this.id = id;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
		yesButton = findViewById(R.id.YesButton);
		yesButton.setOnClickListener(this);
		yesButton.setText("YES");
		yesButton.setTextSize(25.6F);
		
		noButton = findViewById(R.id.NoButton);
		noButton.setOnClickListener(this);
		noButton.setText("NO");
		noButton.setTextSize(25.6F);	

		textView = findViewById(R.id.TextView);
		SharedPreferences titles = Roulette3.roulette3.getSharedPreferences(Roulette3.TITLE, 0);
		// The preference key is the id as a decimal string, so DIALOG_GAMEOVER reads key "3"; an
		// id with no stored entry shows the quit question.
		String title = titles.getString(Integer.toString(id), "Are you sure you want to quit?");
		textView.setText(title);
		textView.setTextSize(25.6F);
	}

	@Override
	public void onClick(View view) {
		// For quit, pause and reset, NO does nothing but close the dialog; game over resets the
		// bankroll on both buttons, and YES keeps play in the game while NO goes to the main menu.
		switch(id){
			case Roulette3.DIALOG_QUIT:
				if (view == yesButton) {
					RokonMusic.pause();
					Roulette3.roulette3.finish();
				}
				break;
			case Roulette3.DIALOG_PAUSE:
				if (view == yesButton) {
					Roulette3.roulette3.doScene("mainmenu");								
				}
				break;
			case Roulette3.DIALOG_RESET:
				if (view == yesButton) {
					Roulette3.gameScene.setReset(true);
				}
				break;
			case Roulette3.DIALOG_GAMEOVER:
				if (view == yesButton) {
					Roulette3.gameScene.setBankRoll(Roulette3.STARTING_CASH);
					Roulette3.gameScene.updateBankNumbers();	
				} else {
					Roulette3.gameScene.setBankRoll(Roulette3.STARTING_CASH);
					Roulette3.roulette3.doScene("mainmenu");					
				}
				break;
		}
		// Reached for every id and both buttons, so the dialog always closes after one click.
		dismiss();
	}
	
}
