#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_mask;

// The picture's colour, cut out by the mask's alpha and tinted by the batch colour (fades).
void main() {
	vec4 color = texture2D(u_texture, v_texCoords);
	gl_FragColor = v_color * vec4(color.rgb, color.a * texture2D(u_mask, v_texCoords).a);
}
