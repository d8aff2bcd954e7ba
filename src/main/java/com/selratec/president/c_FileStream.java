/*
 * Wraps a BBFileStream as a c_Stream. m_OpenStream opens the file and translates append mode.
 * m_Open returns null on failure, while m_FileStream_new raises an error instead. Read and Write
 * delegate directly to the wrapped stream, and Close releases it.
 */
package com.selratec.president;

class c_FileStream extends c_Stream
{
	BBFileStream m__stream=null;
	public static BBFileStream m_OpenStream(String t_path,String t_mode){
		BBFileStream t_tmpstream=null;
		t_tmpstream=(new BBFileStream());
		// append mode opens for update and seeks to the end
		if(!t_tmpstream.Open(t_path,t_mode.compareTo("a")==0 ? "u" : t_mode)){
			return null;
		}
		if(t_mode.compareTo("a")==0){
			t_tmpstream.Seek(t_tmpstream.Length());
		}
		return t_tmpstream;
	}
	public final c_FileStream m_FileStream_new(String t_path,String t_mode){
		super.m_Stream_new();
		m__stream=m_OpenStream(t_path,t_mode);
		if((m__stream)==null){
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream){
		super.m_Stream_new();
		m__stream=t_stream;
		return this;
	}
	public final c_FileStream m_FileStream_new3(){
		super.m_Stream_new();
		return this;
	}
	public static c_FileStream m_Open(String t_path,String t_mode){
		BBFileStream t_tmpstream=m_OpenStream(t_path,t_mode);
		if(t_tmpstream!=null){
			// Wraps the already opened stream, so the file is not opened twice.
			return (new c_FileStream()).m_FileStream_new2(t_tmpstream);
		}
		return null;
	}
	@Override
	public final int p_Read(c_DataBuffer t_data,int t_offset,int t_count){
		return m__stream.Read(t_data,t_offset,t_count);
	}
	@Override
	public final int p_Write(c_DataBuffer t_data,int t_offset,int t_count){
		return m__stream.Write(t_data,t_offset,t_count);
	}
	@Override
	public final void p_Close(){
		// A second Close finds the stream already null and returns without action.
		if((m__stream)==null){
			return;
		}
		m__stream.Close();
		m__stream=null;
	}
}
