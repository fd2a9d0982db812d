/*
 * Builds scene2d labels, images, buttons, tables and button styles for the game screens from
 * textures, fonts and layout values, some of them sized through ThemeConstant and EvCommon.
 * getInstance hands out one shared instance, while the static createButtonStack and createTable
 * helpers need none. Several creation methods follow one pattern: build the widget, set position,
 * origin, rotation and size, then add it to the given Stage (always, or only when a flag is true)
 * and return it. getLabelValue is a separate lookup from a key's first letter to a point string.
 */
package com.seltavik.game.theme.composer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.screen.GamePlayScreen;

public class SceneComposer {

	private static SceneComposer instance;
	private GamePlayScreen gamePlayScreen;

	private SceneComposer(GamePlayScreen gamePlayScreen) {
		this.gamePlayScreen = gamePlayScreen;
	}

	/**
	 * Lazy creation with a double check: the synchronized block runs only while instance is null,
	 * and the inner check stops two threads from both constructing it. Only the first call uses
	 * gamePlayScreen. Later calls return the existing instance and ignore the screen they pass.
	 */
	public static SceneComposer getInstance(GamePlayScreen gamePlayScreen) {

		if (instance == null) {
			synchronized (SceneComposer.class) {
				if (instance == null) {

					instance = new SceneComposer(gamePlayScreen);

				}
			}
		}

		return instance;
	}
	/**
	 * Scales the font by EvCommon's proportional factor for fontSize, so one BitmapFont serves
	 * every size. Stage is read only when addToStage is true, so it may be null otherwise.
	 */
	public Label createLabel(boolean addToStage,Stage stage,String text, BitmapFont fnt, float fontSize, Color color, float x, float y) {
		Label.LabelStyle labelStyle = new Label.LabelStyle(fnt, color);
		final Label label = new Label(
				text,
				labelStyle);
		label.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(fontSize));
		label.setPosition(x, y);
		if(addToStage){
			stage.addActor(label);
		}

		return label;
	}
	
	public void labelUpdate(Label label,String text, int alignement){
		 label.setText(text);
		 label.setAlignment(alignement);
	}

	/**
	 * Builds a square whose side is four button radii, with two rows. The top row is three
	 * quarters of the height, with label1 on the left. The bottom row is the rest, with label2 on
	 * the right. Empty cells fill the other corners. A radius of 20 gives an 80 by 80 table with
	 * rows 60 and 20 high. The rows read getHeight, so setHeight must come first.
	 */
	public Table createTable( Label label1, Label label2, Drawable drawable) {
		final Table table = new Table();
		table.setBackground(drawable);
		table.setHeight(ThemeConstant.BUTTON_CIRCLE_RADIUS * 4);
		table.setWidth(ThemeConstant.BUTTON_CIRCLE_RADIUS * 4);

		table.row().height(table.getHeight() * 3f / 4f);
		table.add(label1);
		table.pad(30, 0, 0, 10);
		table.add();
		table.row().height(table.getHeight() * 1f / 4f);
		table.add();
		table.add(label2);
		table.pad(0, 0, 10, 10);

		
		return table;
	}
	
	/**
	 * Maps a key's first character to a point string. Matching is case-sensitive, so lowercase
	 * letters and F, H, V, W and Y fall through to "4". For example "K" gives "5" and "Q" gives
	 * "10". An empty key throws StringIndexOutOfBoundsException. Only the exact one-space key
	 * gives "0"; a longer key starting with a space gives "4".
	 */
	public String getLabelValue(String key) {
		String value="";
		if(key.charAt(0) == 'O'||key.charAt(0) == 'E'||key.charAt(0) == 'R'||key.charAt(0) == 'L'||key.charAt(0) == 'N'||key.charAt(0) == 'I'||key.charAt(0) == 'T'||key.charAt(0) == 'U'||key.charAt(0) == 'S'||key.charAt(0) == 'A')
			value="1";
		else if(key.charAt(0) == 'K')
			value="5";
		else if(key.charAt(0) == 'J'||key.charAt(0) == 'X')
			value="8";
		else if(key.charAt(0) == 'Q'||key.charAt(0) == 'Z')
			value="10";
		else if(key.charAt(0) == 'D'||key.charAt(0) == 'G')
			value="2";
		else if(key.charAt(0) == 'P'||key.charAt(0) == 'M'||key.charAt(0) == 'B'||key.charAt(0) == 'C')
			value="3";
		else if(key.equals(" "))
			value="0";
		else
			value="4";
		
		return value;
	}
	
	/**
	 * Fills a circle in a CIRCLE_WIDTH by CIRCLE_HEIGHT Pixmap with a radius 10 pixels short of
	 * half the height, which leaves a 10-pixel margin top and bottom. The Pixmap is disposed once
	 * the Texture has been built from it. The Image is always touchable and always added to the
	 * stage.
	 */
	public Image createPixImageActor(Stage stage,float posx,float posy,float origin_X,float origin_Y,float rotate_by,float width,float height){
		
		Pixmap pixmapOrange = new Pixmap(ThemeConstant.CIRCLE_WIDTH, ThemeConstant.CIRCLE_HEIGHT, Pixmap.Format.RGBA8888);
		pixmapOrange.setColor(241 / 255f, 238 / 255f, 130 / 255f, 1f);
		pixmapOrange.fillCircle(ThemeConstant.CIRCLE_WIDTH / 2,
				ThemeConstant.CIRCLE_HEIGHT / 2,
				(ThemeConstant.CIRCLE_HEIGHT - 20) / 2);
		Drawable pixmapOrangeDrawable = new TextureRegionDrawable(
				new TextureRegion(new Texture(pixmapOrange)));
		pixmapOrange.dispose();
		Image image= new Image(pixmapOrangeDrawable);
		image.setPosition(posx, posy);
		image.setOrigin(origin_X, origin_Y);
		image.rotateBy(rotate_by);
		image.setSize(width, height);
		image.setTouchable(Touchable.enabled);
		stage.addActor(image);
		return image;
	}

	/**
	 * Touchable is enabled in every case, but the name and clickListener are attached only when
	 * isclickEnable is true. The image is always added to the stage.
	 */
	public Image createImageActor(Stage stage,Texture texture, float posx, float posy, float origin_X, float origin_Y,
			float rotate_by, float width, float height, boolean isclickEnable,String name, ClickListener clickListener) {
		Image image=new Image(texture);
		image.setPosition(posx, posy);
		image.setOrigin(origin_X, origin_Y);
		image.rotateBy(rotate_by);
		image.setSize(width, height);
		image.setTouchable(Touchable.enabled);
		if(isclickEnable){
			image.setName(name);
			image.addListener(clickListener);
		}
		stage.addActor(image);
		return image;
	}
	/**
	 * The name argument is not used; the actor is always named "iceCanonBtn", the value of
	 * ThemeConstant.EV_ICE_CANON_BTN. When setDrawableEnabled is false, texture is not read and
	 * the Image draws nothing until a drawable is set.
	 */
	public Image createImageActorAtlas(Stage stage,float posx, float posy, float origin_X, float origin_Y,
			float rotate_by, float width, float height,String name,Touchable touchable,boolean visbility, ClickListener clickListener, boolean setDrawableEnabled,TextureAtlas.AtlasRegion texture) {
		
		Image image= new Image();
		image.setPosition(posx, posy);
		image.setOrigin(origin_X, origin_Y);
		image.rotateBy(rotate_by);
		image.setSize(width, height);
		image.setTouchable(touchable);
		image.setName("iceCanonBtn");
		image.setVisible(visbility);
		image.addListener(clickListener);
		if(setDrawableEnabled){
		image.setDrawable(new SpriteDrawable(new Sprite(texture)));
		}
		stage.addActor(image);
		return image;
	}
	
	/**
	 * Uses txt_image1's drawable as the button background and adds txt_image2 as a child cell when
	 * it is not null. isToAddStage is a Boolean, so passing null throws NullPointerException when
	 * it is unboxed.
	 */
	public static Button createButtonStack(Texture txt_image1, Texture txt_image2, float posx, float posy, float width, float heigth,
    		String name, ClickListener clickListener,Stage stage,Boolean isToAddStage) {
    	Image image=new Image(txt_image1);
    	Button btn=new Button(image.getDrawable());
    	if(txt_image2!=null) {
    		Image image2=new Image(txt_image2);
    		btn.add(image2);
    	}
    	
       btn.setPosition(posx, posy);
       btn.setWidth(width);
       btn.setHeight(heigth);
       btn.setName(name);
       btn.addListener(clickListener);
       if(isToAddStage){
           stage.addActor(btn);
       }
      
         return btn;
  }
	
	/**
	 * stack layers the stackBtn image over the texture_bg background. The button fills one cell of
	 * the given size, and align places that cell within the table.
	 */
	public Table getTableTop(Texture texture_bg, Texture stackBtn,float width, float heigth, int align) {
		Image image=new Image(texture_bg);
		Button button=new Button(image.getDrawable());
		button.stack(new Image(stackBtn));
		Table table=new Table();
		table.add(button).width(width).height(heigth);
		table.align(align);
		return table;
	}

	
	/**
	 * Up, down and checked all share one drawable, so pressing or checking the button does not
	 * change its look.
	 */
	public TextButton.TextButtonStyle getTextBtnStle(Texture texture, BitmapFont font, Color color) {
		Drawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
		TextButton.TextButtonStyle txtBtnstle = new TextButton.TextButtonStyle(drawable,
				drawable,
				drawable,
				font);
		txtBtnstle.fontColor=color;
		return txtBtnstle;
	}
	
    public static Table createTable(Stage stage,int align, float posX, float posY, float width, float height,Drawable drawable,boolean isAddToStage){
    	Table table=new Table();
        table.align(align);
        table.setPosition(posX, posY);
	    table.setSize(width, height);
	    table.setBackground(drawable);
	    if(isAddToStage){
	    	stage.addActor(table);
	    }	
		return table;
    }
	
	public TextButton getTextBtnTop(String text,TextButton.TextButtonStyle textButtonStyle, float padd,float fntScale,int align) {
		TextButton textButton = new TextButton(text, textButtonStyle);
		textButton.padLeft(padd);
		textButton.getLabel().setFontScale(fntScale);
		textButton.getLabel().setAlignment(align);
		return textButton;
	}
}
