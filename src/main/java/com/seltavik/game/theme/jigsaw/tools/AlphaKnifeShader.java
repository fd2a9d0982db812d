/*
 * Loads a vertex and a fragment shader from internal files, compiles them into one libGDX
 * ShaderProgram and points its two samplers at fixed texture units 0 and 1.
 */
package com.seltavik.game.theme.jigsaw.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class AlphaKnifeShader {
	private FileHandle fragmentShader;
	private FileHandle vertexShader;
	public ShaderProgram alphaKnifeShader;

	public AlphaKnifeShader() {
		fragmentShader = Gdx.files.internal("shader/fragment.glsl");
		vertexShader = Gdx.files.internal("shader/vertex.glsl");
		alphaKnifeShader = new ShaderProgram(vertexShader, fragmentShader);
		// Uniforms can be set only while the program is bound, hence the begin and end around the
		// two calls.
		alphaKnifeShader.begin();
		alphaKnifeShader.setUniformi("u_texture", 0); // texture unit 0
		alphaKnifeShader.setUniformi("u_mask", 1); // texture unit 1
		alphaKnifeShader.end();
	}
}
