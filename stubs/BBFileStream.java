// Stand-in for the engine's Java file stream (BBFileStream): cerberus://internal/<name> is a file in the app's private files folder; writes reach the file at once.
package com.selratec.president;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class BBFileStream{
	RandomAccessFile _file;
	boolean Open(String t_path,String t_mode){
		File t_f=new File(BBGame.Game()._activity.getFilesDir(),t_path.replace("cerberus://internal/",""));
		try{
			_file=new RandomAccessFile(t_f,t_mode.equals("r") ? "r" : "rw");
			if(t_mode.equals("w")){
				_file.setLength(0);
			}
			return true;
		}catch(IOException t_e){
			return false;
		}
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException t_e){
			return 0;
		}
	}
	int Seek(int t_pos){
		try{
			_file.seek(t_pos);
		}catch(IOException t_e){
		}
		return t_pos;
	}
	int Read(BBDataBuffer t_buf,int t_offset,int t_count){
		try{
			return Math.max(0,_file.read(t_buf._data.array(),t_offset,t_count));
		}catch(IOException t_e){
			return 0;
		}
	}
	int Write(BBDataBuffer t_buf,int t_offset,int t_count){
		try{
			_file.write(t_buf._data.array(),t_offset,t_count);
			return t_count;
		}catch(IOException t_e){
			return 0;
		}
	}
	void Close(){
		try{
			_file.close();
		}catch(IOException t_e){
		}
	}
}
