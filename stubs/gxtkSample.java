// Stand-in for the engine's Android sound sample (gxtkSample): a loaded sound file and its playing time in ms (from the WAV header).
package com.selratec.president;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class gxtkSample{
	int _length;
	gxtkSample(byte[] t_data){
		int t_bytesPerSec=t_data.length>=44 ? ByteBuffer.wrap(t_data).order(ByteOrder.LITTLE_ENDIAN).getInt(28) : 0;
		_length=t_bytesPerSec>0 ? (int)((t_data.length-44)*1000L/t_bytesPerSec) : 0;
	}
}
