/*
 * Loads the grayscale shader pair from internal files once, at construction, and exposes the
 * resulting program.
 */
package com.seltavik.game.theme.jigsaw.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Draws the batch's texture in grey, keeping its alpha.
 */
public class GrayscaleShader {
	public ShaderProgram grayscaleShader;

	public GrayscaleShader() {
		grayscaleShader = new ShaderProgram(Gdx.files.internal("shader/vertex.glsl"),
				Gdx.files.internal("shader/grayscale_fragment.glsl"));
		grayscaleShader.bind();
		// The program has to be bound for setUniformi to apply; this points u_texture at texture
		// unit 0.
		grayscaleShader.setUniformi("u_texture", 0);
	}
}
