package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone's services, which are not rebuilt on the desktop:
 * AdMob interstitials, the leaderboard, the walkthrough videos, the app store
 * (rate us, more games) and Facebook (like, invite, ranking).
 * Each request is only logged, with what it carries.
 */
public class PhoneServices {

	public void showInterstitial() {
		log("interstitial ad");
	}

	public void updateScore(int level) {
		log("leaderboard score: level " + level);
	}

	public void playWalkthrough(int level) {
		log("walkthrough video: level " + level);
	}

	public void rateUs() {
		log("app store: rate us");
	}

	public void moreGames() {
		log("app store: more games");
	}

	public void likeUs() {
		log("facebook: like us");
	}

	public void inviteFriends() {
		log("facebook: invite friends");
	}

	public void facebookRanking() {
		log("facebook: ranking");
	}

	private void log(String request) {
		Gdx.app.log("PhoneServices", request);
	}
}
