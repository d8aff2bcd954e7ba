// Stand-in for the engine's Android runtime (BBAndroidGame): the game View showing the rendered bitmap, touches, the back key, pause/resume and the update loop on the main looper.
package com.selratec.president;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Steps the game from a main-looper Handler and shows a Bitmap in a plain View, whereas the
 * engine's Android runtime renders with OpenGL ES in a GLSurfaceView driven by its render thread.
 */
class BBAndroidGame extends BBGame implements Runnable{
	GameView _view;
	Handler _handler=new Handler(Looper.getMainLooper());
	boolean _started;
	boolean _suspended;
	BBAndroidGame(Activity t_activity){
		_game=this;
		_activity=t_activity;
		_view=new GameView(t_activity);
	}
	View GetGameView(){
		return _view;
	}
	void Run(){
		_handler.post(this);
	}
	public void run(){
		if(_game!=this || _activity.isFinishing()){
			return;
		}
		if(!_started){
			_started=true;
			_delegate.StartGame();
		}
		_delegate.UpdateGame();
		_delegate.RenderGame();
		_view.invalidate();
		_handler.postDelayed(this,_updateRate!=0 ? 1000/_updateRate : 16);
	}
	void OnPause(){
		if(_suspended){
			return;
		}
		_suspended=true;
		_handler.removeCallbacks(this);
		if(_started){
			_delegate.SuspendGame();
		}
	}
	void OnResume(){
		if(!_suspended){
			return;
		}
		_suspended=false;
		if(_started){
			_delegate.ResumeGame();
		}
		_handler.post(this);
	}
	void OnBack(){
		if(_started){
			_delegate.KeyEvent(1,416);
			_delegate.KeyEvent(2,416);
		}
	}
	class GameView extends View{
		Bitmap _bitmap;
		GameView(Context t_context){
			super(t_context);
		}
		protected void onDraw(Canvas t_canvas){
			if(_bitmap!=null){
				t_canvas.drawBitmap(_bitmap,0,0,null);
			}
		}
		public boolean onTouchEvent(MotionEvent t_e){
			int t_action=t_e.getActionMasked();
			int t_event=t_action==MotionEvent.ACTION_MOVE ? 9 : (t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN ? 7 : 8);
			int t_i=t_event==9 ? 0 : t_e.getActionIndex();
			int t_n=t_event==9 ? t_e.getPointerCount() : t_i+1;
			for(;_started && t_i<t_n;t_i++){
				_delegate.TouchEvent(t_event,t_e.getPointerId(t_i),t_e.getX(t_i),t_e.getY(t_i));
			}
			return true;
		}
	}
}
