/*
 * Connects platform callbacks to the app object held in bb_app.g__app. StartGame installs new
 * graphics, audio and input devices into the global bb_graphics, bb_audio and bb_input holders,
 * and only then calls the app's OnCreate. Update and render revalidate the device window before
 * they run. Input events go to the stored input device, and lifecycle events are passed on to the
 * app. The m__graphics, m__audio and m__input fields stay null until StartGame runs, so every
 * other method needs StartGame to have run first.
 */
package com.selratec.president;

class c_GameDelegate extends BBGameDelegate
{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	public final void StartGame()
	{
		bb_graphics.g_SetGraphicsDevice(m__graphics=new gxtkGraphics());
		bb_graphics.g_SetFont(null);
		bb_audio.g_SetAudioDevice(m__audio=new gxtkAudio());
		bb_input.g_SetInputDevice(m__input=new c_InputDevice().m_InputDevice_new());
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame()
	{
		// On suspend the app is notified before audio stops. On resume audio restarts before the
		// app is notified, so the app's handlers always run while audio is live.
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	public final void ResumeGame()
	{
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		// OnUpdate must stay between the input device's BeginUpdate and EndUpdate calls.
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public final void RenderGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		// The mode returned here picks the path. With 0, the bb_graphics begin and end calls are
		// skipped but the app is still called. With 2, OnLoading runs instead of OnRender. Any
		// other nonzero value renders normally.
		int t_mode=m__graphics.BeginRender();
		if((t_mode)!=0){
			bb_graphics.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((t_mode)!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	public final void KeyEvent(int t_event,int t_data)
	{
		// Every key event reaches the input device first. Only event code 1 can then reach the
		// app's close or back handler, chosen by the key code.
		m__input.p_KeyEvent(t_event,t_data);
		if(t_event!=1){
			return;
		}
		if(t_data==432){
			bb_app.g__app.p_OnClose();
		}else{
			if(t_data==416){
				bb_app.g__app.p_OnBack();
			}
		}
	}
	public final void MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z)
	{
		m__input.p_MouseEvent(t_event,t_data,t_x,t_y,t_z);
	}
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y)
	{
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
	public final void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z)
	{
		m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
	}
	public final void DiscardGraphics()
	{
		m__graphics.DiscardGraphics();
	}
	public final void FileDropEvent(String t_path)
	{
		bb_app.g__app.p_OnFileDrop(t_path);
	}
	public final c_GameDelegate m_GameDelegate_new()
	{
		return this;
	}
}
