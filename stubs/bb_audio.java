// Stand-in for the engine's translated audio module (mojo.audio): sounds, channels and music on gxtkAudio.
package com.selratec.president;

class bb_audio{
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio t_dev){
		g_device=t_dev;
		return 0;
	}
	public static c_Sound g_LoadSound(String t_path){
		gxtkSample t_sample=g_device.LoadSample(t_path);
		return t_sample!=null ? (new c_Sound()).m_Sound_new(t_sample) : null;
	}
	/**
	 * A null sound throws here, while mojo's PlaySound skips a null sound or sample.
	 */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		return g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
	}
	public static int g_ChannelState(int t_channel){
		return g_device.ChannelState(t_channel);
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		return g_device.SetVolume(t_channel,t_volume);
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		return g_device.SetRate(t_channel,t_rate);
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		return g_device.PlayMusic(t_path,t_flags);
	}
	public static int g_StopMusic(){
		return g_device.StopChannel(32);
	}
	public static int g_SetMusicVolume(float t_volume){
		return g_device.SetVolume(32,t_volume);
	}
	public static int g_MusicState(){
		return g_device.ChannelState(32);
	}
}
