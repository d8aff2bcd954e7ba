// Stand-in for the engine's Java data buffer (BBDataBuffer): a little-endian byte buffer.
package com.selratec.president;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class BBDataBuffer{
	ByteBuffer _data;
	/**
	 * t_direct is ignored here, while the engine can allocate a direct buffer.
	 */
	boolean _New(int t_length,boolean t_direct){
		_data=ByteBuffer.allocate(t_length).order(ByteOrder.LITTLE_ENDIAN);
		return true;
	}
	int Length(){
		return _data.capacity();
	}
	void Discard(){
		_data=null;
	}
	int PeekByte(int t_index){
		return _data.get(t_index);
	}
	void PokeByte(int t_index,int t_value){
		_data.put(t_index,(byte)t_value);
	}
	int PeekInt(int t_index){
		return _data.getInt(t_index);
	}
	void PokeInt(int t_index,int t_value){
		_data.putInt(t_index,t_value);
	}
}
