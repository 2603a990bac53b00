/*
 * Loads sound effects and music from the internal sfx folder and keeps each clip in a list under
 * its id so callers can fetch it later. A clip must be registered with addSound or addMusic before
 * the matching getter can find it.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public class SoundManager {

	private class GameSound{
		String id;
		Sound sound;
		
		public GameSound(String id,String extension){
			this.id = id;
			// The path is built as sfx/id.extension, so id door with extension ogg loads
			// sfx/door.ogg.
			sound = Gdx.audio.newSound(Gdx.files.internal("sfx/"+id+"."+extension));
		}
	}
	
		
	private class GameMusic{
		String id;
		Music music;
		
		public GameMusic(String id, String extension,boolean looping){
			this.id = id;
			music = Gdx.audio.newMusic(Gdx.files.internal("sfx/"+id+"."+extension));
			music.setLooping(looping);
		}		
	}
		
	private ArrayList<GameSound> sounds;
	private ArrayList<GameMusic> musics;
	
	public SoundManager(){
		sounds	= new ArrayList<SoundManager.GameSound>();
		musics	= new ArrayList<SoundManager.GameMusic>();
	}
	
	public void addSound(String id, String extension){
		sounds.add(new GameSound(id, extension));
	}
	
	public void addMusic(String id, String extension,boolean looping){
		musics.add(new GameMusic(id, extension, looping));
	}
	
	public Sound getSound(String id){
		for (int i = 0; i < sounds.size(); i++) {
			// A linear scan where, if ids repeat, the earliest added sound wins, and an unknown id
			// falls through to null.
			if(sounds.get(i).id.equals(id))
				return sounds.get(i).sound;			
		}
		return null;
	}
	
	public Music getMusic(String id){
		for (int i = 0; i < musics.size(); i++) {
			if(musics.get(i).id.equals(id))
				return musics.get(i).music;			
		}
		return null;
	}	
}
