// Stand-in for the engine's Java game delegate base (BBGameDelegate): the callbacks the runtime sends to the game.
package com.selratec.president;

class BBGameDelegate{
	public void StartGame(){
	}
	public void SuspendGame(){
	}
	public void ResumeGame(){
	}
	public void UpdateGame(){
	}
	public void RenderGame(){
	}
	public void KeyEvent(int t_event,int t_data){
	}
	public void TouchEvent(int t_event,int t_data,float t_x,float t_y){
	}
}
