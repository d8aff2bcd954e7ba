// Stand-in for the engine's translated app module (mojo.app): the running app, device size, update rate, clock, date, state, strings, URLs and quitting through BBGame.
package com.selratec.president;

class bb_app{
	static c_App g__app;
	public static int g_ValidateDeviceWindow(boolean t_notifyApp){
		return 0;
	}
	/**
	 * Gives only the current render size as a single mode, where mojo lists each mode the device
	 * reports.
	 */
	public static c_DisplayMode[] g_EnumDisplayModes(){
		c_Stack t_modes=(new c_Stack()).m_Stack_new();
		t_modes.p_Push((new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight()));
		return t_modes.p_ToArray();
	}
	public static int g_DeviceWidth(){
		return bb_graphics.g_renderDevice.Width();
	}
	public static int g_DeviceHeight(){
		return bb_graphics.g_renderDevice.Height();
	}
	public static int g_SetUpdateRate(int t_hertz){
		BBGame.Game().SetUpdateRate(t_hertz);
		return 0;
	}
	public static int g_ShowMouse(){
		return 0;
	}
	public static int g_EndApp(){
		BBGame.Game().Quit();
		return 0;
	}
	public static int g_Millisecs(){
		return BBGame.Game().Millisecs();
	}
	public static int[] g_GetDate2(){
		int[] t_date=new int[7];
		BBGame.Game().GetDate(t_date);
		return t_date;
	}
	public static String g_LoadString(String t_path){
		return BBGame.Game().LoadString(t_path);
	}
	public static String g_LoadState(){
		return BBGame.Game().LoadState();
	}
	public static int g_SaveState(String t_state){
		BBGame.Game().SaveState(t_state);
		return 0;
	}
	public static int g_OpenUrl(String t_url){
		BBGame.Game().OpenUrl(t_url);
		return 0;
	}
}
