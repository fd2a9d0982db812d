/*
 * Mutable bean carrying one level's settings: a level number, a grid code string and thirteen
 * further Integer values, each reached through a plain getter and setter pair. Nothing here
 * computes or checks a value; the class only stores what its setters receive. Every field is a
 * boxed Integer or a String that stays null until its setter runs, so a caller that unboxes a
 * getter's result into an int throws NullPointerException for any value never set.
 */
package com.seltavik.game.theme.jigsaw.def;

public class LevelDefs {
	private Integer levelNo;	
	private String gridCode;
	private Integer jigsawClue;
	private Integer squareClue;
	private Integer thumbnailClue;
	private Integer magnetPC;
	private Integer previewPC;
	private Integer autoCompletePC;
	private Integer rotation;
	private Integer brain;
	private Integer brainFreq;
	private Integer ev;
	private Integer evFreq;
	/**
	 * No order between fromTime and toTime is enforced; either can be set alone or be larger than
	 * the other.
	 */
	private Integer fromTime;
	private Integer toTime;
	
	/**
	 * Getters return the stored reference unchanged, with no default put in place of null.
	 */
	public Integer getLevelNo() { return levelNo; }
	public void setLevelNo(Integer levelNo) { this.levelNo = levelNo; }
	public String getGridCode() { return gridCode; }
	public void setGridCode(String gridCode) { this.gridCode = gridCode; }
	public Integer getJigsawClue() { return jigsawClue; }
	public void setJigsawClue(Integer jigsawClue) { this.jigsawClue = jigsawClue; }
	public Integer getSquareClue() { return squareClue; }
	public void setSquareClue(Integer squareClue) { this.squareClue = squareClue; }
	public Integer getThumbnailClue() { return thumbnailClue; }
	public void setThumbnailClue(Integer thumbnailClue) { this.thumbnailClue = thumbnailClue; }
	public Integer getMagnetPC() { return magnetPC; }
	public void setMagnetPC(Integer magnetPC) { this.magnetPC = magnetPC; }
	public Integer getPreviewPC() { return previewPC; }
	public void setPreviewPC(Integer previewPC) { this.previewPC = previewPC; }
	public Integer getAutoCompletePC() { return autoCompletePC; }
	public void setAutoCompletePC(Integer autoCompletePC) { this.autoCompletePC = autoCompletePC; }
	public Integer getRotation() { return rotation; }
	public void setRotation(Integer rotation) { this.rotation = rotation; }
	public Integer getBrain() {return brain;}
	public void setBrain(Integer brain) { this.brain = brain; }
	public Integer getBrainFreq() { return brainFreq; }
	public void setBrainFreq(Integer brainFreq) { this.brainFreq = brainFreq; }
	public Integer getEv() { return ev; }
	public void setEv(Integer ev) { this.ev = ev; }
	public Integer getEvFreq() { return evFreq; }
	public void setEvFreq(Integer evFreq) { this.evFreq = evFreq; }
	public Integer getFromTime() { return fromTime; }
	public void setFromTime(Integer fromTime) { this.fromTime = fromTime; }
	public Integer getToTime() { return toTime; }
	public void setToTime(Integer toTime) { this.toTime = toTime; }
}
