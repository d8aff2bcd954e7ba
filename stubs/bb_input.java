// Stand-in for the engine's translated input module (mojo.input): the input device, mouse hits and mouse position.
package com.selratec.president;

class bb_input{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_MouseHit(int t_button){
		return g_device.p_KeyHit(1+t_button);
	}
	public static float g_MouseX(){
		return g_device.p_MouseX();
	}
	public static float g_MouseY(){
		return g_device.p_MouseY();
	}
}
