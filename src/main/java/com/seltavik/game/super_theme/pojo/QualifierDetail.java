package com.seltavik.game.super_theme.pojo;

import com.seltavik.game.theme.pojo.ObjectMaster;

/**
 * One object_master row as the trivia and edubank read it, made through its builder.
 */
public class QualifierDetail extends ObjectMaster {

	private QualifierDetail(QualifierDetailBuilder builder) {
		super(builder);
	}

	public static class QualifierDetailBuilder extends ObjectMasterBuilder {

		public QualifierDetailBuilder(int id, String name, String sortName, String type, String image,
				String premiumClue, String primeQualifier001, String answer) {
			super(id, name, sortName, type, image, premiumClue, primeQualifier001, answer);
		}

		@Override
		public QualifierDetail build() {
			return new QualifierDetail(this);
		}
	}
}
