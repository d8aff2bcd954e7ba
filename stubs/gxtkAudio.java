// Stand-in for the engine's Android audio device (gxtkAudio): plays nothing but keeps the state of 32 channels and the music (slot 32): sample, flags, rate, playing until stopped or the sample's time is up (unless looped), paused while suspended.
package com.selratec.president;

import java.util.Arrays;

class gxtkAudio{
	gxtkSample[] _sample=new gxtkSample[33];
	int[] _state=new int[33];
	int[] _flags=new int[33];
	int[] _start=new int[33];
	float[] _rate=new float[33];
	gxtkAudio(){
		Arrays.fill(_rate,1);
	}
	gxtkSample LoadSample(String t_path){
		byte[] t_data=BBGame.Game().LoadData(t_path);
		return t_data!=null ? new gxtkSample(t_data) : null;
	}
	int PlaySample(gxtkSample t_sample,int t_channel,int t_flags){
		_sample[t_channel]=t_sample;
		_flags[t_channel]=t_flags;
		_start[t_channel]=BBGame.Game().Millisecs();
		_state[t_channel]=1;
		return 0;
	}
	int StopChannel(int t_channel){
		_state[t_channel]=0;
		return 0;
	}
	int ChannelState(int t_channel){
		if(_state[t_channel]==1 && (_flags[t_channel]&1)==0 && (BBGame.Game().Millisecs()-_start[t_channel])*_rate[t_channel]>=_sample[t_channel]._length){
			_state[t_channel]=0;
		}
		return _state[t_channel];
	}
	int SetVolume(int t_channel,float t_volume){
		return 0;
	}
	int SetRate(int t_channel,float t_rate){
		_rate[t_channel]=t_rate;
		return 0;
	}
	int PlayMusic(String t_path,int t_flags){
		gxtkSample t_sample=LoadSample(t_path);
		return t_sample!=null ? PlaySample(t_sample,32,t_flags) : -1;
	}
	void Suspend(){
		for(int t_i=0;t_i<33;t_i++){
			if(ChannelState(t_i)==1){
				_state[t_i]=2;
				_start[t_i]=BBGame.Game().Millisecs()-_start[t_i];
			}
		}
	}
	void Resume(){
		for(int t_i=0;t_i<33;t_i++){
			if(_state[t_i]==2){
				_state[t_i]=1;
				_start[t_i]=BBGame.Game().Millisecs()-_start[t_i];
			}
		}
	}
}
