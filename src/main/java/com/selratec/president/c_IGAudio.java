/*
 * Wraps the engine's sound calls. Loading appends .wav to the path. Every sound plays at the
 * shared m_audioVol, which runs on a 0..10 scale and is divided by 10. Music volume uses the same
 * scale.
 */
package com.selratec.president;

class c_IGAudio extends Object{
	c_Sound m_sound;
	static float m_audioVol;
	public c_IGAudio(){
		m_sound=null;
	}
	public final c_IGAudio m_IGAudio_new(c_Sound t_sound){
		m_sound=t_sound;
		return this;
	}
	public static int m_setupAudio(){
		m_audioVol=10.0f;
		return 0;
	}
	public static c_IGAudio m_loadAudio(String t_path){
		c_Sound t_sound=bb_audio.g_LoadSound(t_path+".wav");
		// A failed load gives null, and m_play then does nothing for it.
		if(!((t_sound)!=null)){
			return null;
		}
		return (new c_IGAudio()).m_IGAudio_new(t_sound);
	}
	public static int m_loadMusic(String t_path,int t_a,int t_b){
		bb_audio.g_PlayMusic(t_path+".wav",1);
		return 0;
	}
	// Channel -1 takes the first free one of 0..7, or 7 when all are busy.
	public static int m_play(c_IGAudio t_snd,int t_channel,int t_flags,float t_rate){
		if(!((t_snd)!=null)){
			return 0;
		}
		if(t_channel==-1){
			t_channel=0;
			while(t_channel<7 && bb_audio.g_ChannelState(t_channel)!=0){
				t_channel+=1;
			}
		}
		// Volume is set on each play, so a change made through m_setAudioVol takes effect from the
		// next sound; the default of 10 gives full volume 1.0.
		bb_audio.g_SetChannelVolume(t_channel,m_audioVol/10.0f);
		bb_audio.g_SetChannelRate(t_channel,t_rate);
		bb_audio.g_PlaySound(t_snd.m_sound,t_channel,t_flags);
		return 0;
	}
	public static int m_stopMusic(){
		bb_audio.g_StopMusic();
		return 0;
	}
	public static int m_setAudioVol(float t_vol){
		m_audioVol=t_vol;
		return 0;
	}
	public static int m_setMusicVol(float t_vol){
		bb_audio.g_SetMusicVolume(t_vol/10.0f);
		return 0;
	}
}
