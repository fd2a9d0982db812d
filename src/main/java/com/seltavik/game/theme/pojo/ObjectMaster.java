/*
 * An immutable object_master row, built by copying all eight values from an ObjectMasterBuilder. A
 * subclass's builder can override build to return its own subtype through the protected
 * constructor. Only id, name, image and primeQualifier001 have getters here.
 */
package com.seltavik.game.theme.pojo;

/**
 * One object_master row, made through its builder.
 */
public class ObjectMaster {

	private final int id;
	private final String name;
	private final String sortName;
	private final String type;
	private final String image;
	private final String premiumClue;
	private final String primeQualifier001;
	private final String answer;

	/**
	 * This is protected so that only this class and its subclasses create rows, each from a
	 * builder whose fields already hold the values.
	 */
	protected ObjectMaster(ObjectMasterBuilder builder) {
		id = builder.id;
		name = builder.name;
		sortName = builder.sortName;
		type = builder.type;
		image = builder.image;
		premiumClue = builder.premiumClue;
		primeQualifier001 = builder.primeQualifier001;
		answer = builder.answer;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public String getImage() { return image; }
	public String getPrimeQualifier001() { return primeQualifier001; }

	/**
	 * The builder takes all eight values at once and holds them as finals, so build only copies
	 * them into a new row.
	 */
	public static class ObjectMasterBuilder {
		private final int id;
		private final String name, sortName, type, image, premiumClue, primeQualifier001, answer;

		public ObjectMasterBuilder(int id, String name, String sortName, String type, String image,
				String premiumClue, String primeQualifier001, String answer) {
			this.id = id;
			this.name = name;
			this.sortName = sortName;
			this.type = type;
			this.image = image;
			this.premiumClue = premiumClue;
			this.primeQualifier001 = primeQualifier001;
			this.answer = answer;
		}

		public ObjectMaster build() {
			return new ObjectMaster(this);
		}
	}
}
