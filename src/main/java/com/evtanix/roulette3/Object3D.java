/*
 * Loads a Wavefront OBJ model from the app's assets and flattens its first frame's mesh into
 * direct buffers that draw hands to OpenGL ES as fixed-point arrays. The constructor builds the
 * asset paths, parses the model, then unrolls every triangle into one vertex per corner with its
 * own normal and texture coordinate. loadGLTexture must run on the GL thread before draw, because
 * draw binds the texture name it stores in textures[0].
 */
package com.evtanix.roulette3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import edu.dalrevex.graphics.IntMesh;
import edu.dalrevex.graphics.Mesh;
import edu.dalrevex.graphics.Model;
import edu.dalrevex.graphics.ObjLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Object3D {
	private String _texFile;
	private Model _m;
	private String _modelFile;
	private IntBuffer _vertices;
	private IntBuffer _normals;
	private IntBuffer _texCoords;
	private ShortBuffer _indices;
	private int _verts;
	/**
	 * Holds the one texture name from glGenTextures; it stays 0 until loadGLTexture runs.
	 */
	private int textures[] = new int[1];

	/**
	 * The order matters: both paths must be set before setModel opens the file, and initModel
	 * reads the model that setModel stored.
	 */
	public Object3D(String modFile, String texFile, AssetManager assetManager){
		setModelFile(modFile);
		setTexFile(texFile);
		setModel(assetManager);
		initModel();
	}

	public String getModelFile() {
		return _modelFile;
	}

	public void setModelFile(String fName) {
		// A name such as "wheel" becomes "objects/wheel.obj" inside the assets folder.
		this._modelFile = "objects/" + fName + ".obj";
	}
	public String getTexFile() {
		return _texFile;
	}

	public void setTexFile(String fName) {
		this._texFile = fName + ".bmp";
	}
	private void setModel(AssetManager assetManager){
        ObjLoader ld = new ObjLoader();
        ld.setFactory(IntMesh.factory());
        //get inputstream from asset manager, closed when the load ends
        try (InputStream is = assetManager.open(this.getModelFile())) {
			// If the asset cannot be opened or read, the stack trace is printed and _m stays null.
			_m = ld.load(is);
			// Records the .bmp name on the mesh; the GL texture itself comes from the resource
			// passed to loadGLTexture.
			_m.getFrame(0).getMesh().setTextureFile(getTexFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Model getModel() {
		return _m;
	}

	public IntBuffer getVerts() {
		return _vertices;
	}

	public IntBuffer getNormal() {
		return _normals;
	}
	private void initModel(){
		Mesh msh = _m.getFrame(0).getMesh();
		// Each face is a triangle, so every face contributes three unshared vertices; two faces
		// give _verts = 6.
		_verts = msh.getFaceCount() * 3;

        //convert vertices to a useful format
        ByteBuffer bb = ByteBuffer.allocateDirect(_verts * 3 * 4);
        // GL reads these buffers directly, so they must use the device's byte order.
        bb.order(ByteOrder.nativeOrder());
        _vertices = bb.asIntBuffer();
        
        bb = ByteBuffer.allocateDirect(_verts * 3 * 4);
        bb.order(ByteOrder.nativeOrder());
        _normals = bb.asIntBuffer();  //set of normals
        
        // Two ints per vertex hold only the s and t texture coordinates.
        bb = ByteBuffer.allocateDirect(_verts * 2 * 4);
        bb.order(ByteOrder.nativeOrder());
        _texCoords = bb.asIntBuffer();  //set of texture coordinates
        
        // Two bytes per vertex give one short index each, 6 shorts for 6 vertices.
        bb = ByteBuffer.allocateDirect(_verts * 2);
        bb.order(ByteOrder.nativeOrder());
        _indices = bb.asShortBuffer();  //set of indices

        // for every face fill in the vertex and normal buffers
        //and texture coordinates
        //and indices for the vertices
        short ct = 0;
        for (int i = 0; i < msh.getFaceCount(); i++) {
            int[] face = msh.getFace(i);
            int[] face_n = msh.getFaceNormals(i);
            int[] face_tx = msh.getFaceTextures(i);
            for (int j = 0; j < 3; j++) {
                // Position, normal and texture coordinate each have their own index list in the
                // face, so one corner can pair a shared position with a different normal or
                // texture coordinate.
                int[] n = msh.getNormalx(face_n[j]);
                int[] v = msh.getVertexx(face[j]);
                int[] tx = msh.getTextureCoordinatex(face_tx[j]);
                for (int k = 0; k < 3; k++) {
                    _vertices.put(v[k]);
                    _normals.put(n[k]);
                    // The texture coordinate's first two components are copied and any third one
                    // is skipped, matching the size 2 given to glTexCoordPointer.
                    if (k < 2){
                    	_texCoords.put(tx[k]);
                    }
                }
                // Indices simply count up 0, 1, 2, …, since every corner got its own copy of
                // vertex data above.
                _indices.put(ct++);
            }
        }
        // The puts advanced each buffer to its end; GL reads from the current position, so all
        // four are rewound to 0.
        _vertices.position(0);
        _normals.position(0);
        _texCoords.position(0);
        _indices.position(0);
	}
	public void draw(GL10 gl)
    {
            // Counter-clockwise triangles are front faces and back faces are culled, so the OBJ
            // winding decides which side is visible.
            gl.glFrontFace(GL10.GL_CCW);
            gl.glEnable(GL10.GL_CULL_FACE);
            gl.glCullFace(GL10.GL_BACK);
            
            // bind the previously generated texture
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);           
            
            // Point to our buffers
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);           
            
            // Point to our vertex buffer
            gl.glVertexPointer(3, GL10.GL_FIXED, 0, _vertices);
            gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, _texCoords);  
            gl.glNormalPointer(GL10.GL_FIXED, 0, _normals);                                   
            // Draw the vertices as triangles, based on the Index Buffer information
            gl.glDrawElements(GL10.GL_TRIANGLES, _verts, GL10.GL_UNSIGNED_SHORT, _indices);
            
            // Disable the client state before leaving
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }
    
    /**
     * Needs a current GL context, so it is called from the rendering thread; the resource is a raw
     * image resource, not the asset path given to the constructor.
     */
    public void loadGLTexture(GL10 gl, Context context, int resource) {
            // loading texture
            Bitmap bitmap = null;
            
            InputStream is = context.getResources().openRawResource(resource);

            try {
                    bitmap = BitmapFactory.decodeStream(is);                

            } finally {
                    // Always clear and close
                    try {
                            // The stream is closed whether or not decoding succeeds, and a failed
                            // close is ignored.
                            is.close();
                            is = null;
                    } catch (IOException e) {
                    }
            }   

            // generate one texture pointer
            gl.glGenTextures(1, textures, 0);
            // ...and bind it to our array
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

            // nearest minification, linear magnification
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

            // Different possible texture parameters, e.g. GL10.GL_CLAMP_TO_EDGE
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

            // Use the Android GLUtils to specify a two-dimensional texture image from our bitmap
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            
            // Clean up
            bitmap.recycle();
    }

}
