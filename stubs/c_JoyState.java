// Stand-in for the engine's translated joystick state (mojo.input JoyState): the arrays PollJoystick fills.
package com.selratec.president;

class c_JoyState{
	float[] m_joyx=new float[2];
	float[] m_joyy=new float[2];
	float[] m_joyz=new float[2];
	boolean[] m_buttons=new boolean[32];
	public final c_JoyState m_JoyState_new(){
		return this;
	}
}
