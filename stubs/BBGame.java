// Stand-in for the engine's Java game runtime (BBGame): delegate, update rate, clock, date, state, assets, URLs and quitting, bound to an Activity.
package com.selratec.president;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

class BBGame{
	static BBGame _game;
	Activity _activity;
	BBGameDelegate _delegate;
	int _updateRate;
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(BBGameDelegate t_delegate){
		_delegate=t_delegate;
	}
	void SetUpdateRate(int t_hertz){
		_updateRate=t_hertz;
	}
	int Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	void GetDate(int[] t_date){
		Calendar t_c=Calendar.getInstance();
		t_date[0]=t_c.get(Calendar.YEAR);
		t_date[1]=t_c.get(Calendar.MONTH)+1;
		t_date[2]=t_c.get(Calendar.DAY_OF_MONTH);
		t_date[3]=t_c.get(Calendar.HOUR_OF_DAY);
		t_date[4]=t_c.get(Calendar.MINUTE);
		t_date[5]=t_c.get(Calendar.SECOND);
		t_date[6]=t_c.get(Calendar.MILLISECOND);
	}
	boolean PollJoystick(int t_port,float[] t_joyx,float[] t_joyy,float[] t_joyz,boolean[] t_buttons){
		return false;
	}
	void OpenUrl(String t_url){
		_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	void SaveState(String t_state){
		_activity.getSharedPreferences("gamestate",Activity.MODE_PRIVATE).edit().putString("state",t_state).commit();
	}
	String LoadState(){
		return _activity.getSharedPreferences("gamestate",Activity.MODE_PRIVATE).getString("state","");
	}
	/**
	 * Reads class-path resources under cerberus/, whereas the engine's Android runtime opens the
	 * app's asset files through the AssetManager; a missing file gives null here.
	 */
	byte[] LoadData(String t_path){
		try(InputStream t_in=BBGame.class.getClassLoader().getResourceAsStream("cerberus/"+t_path)){
			return t_in!=null ? t_in.readAllBytes() : null;
		}catch(IOException t_e){
			return null;
		}
	}
	String LoadString(String t_path){
		byte[] t_data=LoadData(t_path);
		return t_data!=null ? new String(t_data,StandardCharsets.UTF_8) : "";
	}
	void Quit(){
		_activity.finish();
	}
}
