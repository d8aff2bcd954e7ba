/*
 * Extends the platform data buffer with an allocating constructor that raises an error on failure,
 * and a byte copy clipped to both buffers.
 */
package com.selratec.president;

class c_DataBuffer extends BBDataBuffer{

	public final c_DataBuffer m_DataBuffer_new(int t_size,boolean t_direct) {
		if(!_New(t_size,t_direct)) {
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}

	public final void p_CopyBytes(int t_srcIndex,c_DataBuffer t_dst,int t_dstIndex,int t_length) {
		if(t_srcIndex+t_length>Length()) {
			t_length-=((t_srcIndex+t_length)-(Length()));
		}
		if(t_dstIndex+t_length>t_dst.Length()) {
			t_length-=((t_dstIndex+t_length)-(t_dst.Length()));
		}
		// Copying backwards when the destination lies after the source keeps overlapping ranges
		// from being overwritten before they are read.
		if(t_dstIndex<=t_srcIndex) {
			for(int t_i=0;t_i<t_length;t_i=t_i+1) {
				t_dst.PokeByte(t_dstIndex+t_i,PeekByte(t_srcIndex+t_i));
			}
		} else {
			for(int t_i2=t_length-1;t_i2>=0;t_i2=t_i2+-1) {
				t_dst.PokeByte(t_dstIndex+t_i2,PeekByte(t_srcIndex+t_i2));
			}
		}
	}

	public final c_DataBuffer m_DataBuffer_new2() {
		return this;
	}
}
