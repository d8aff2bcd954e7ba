// Stand-in for the engine's translated app class (mojo.app App): registers the app and its delegate with the runtime.
package com.selratec.president;

class c_App{
	public final c_App m_App_new(){
		bb_app.g__app=this;
		BBGame.Game().SetDelegate((new c_GameDelegate()).m_GameDelegate_new());
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnLoading(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnClose(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnFileDrop(String t_path){
		return 0;
	}
}
