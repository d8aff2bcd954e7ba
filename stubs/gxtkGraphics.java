// Stand-in for the engine's Android graphics device (gxtkGraphics): draws through android.graphics.Canvas onto the bitmap the game View shows.
package com.selratec.president;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

class gxtkGraphics{
	BBAndroidGame.GameView _view=((BBAndroidGame)BBGame.Game())._view;
	Bitmap _bitmap;
	Canvas _canvas;
	Matrix _matrix=new Matrix();
	Paint _paint=new Paint();
	Paint _imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	RectF _scissor=new RectF();
	int Width(){
		int t_w=_view.getWidth();
		return t_w>0 ? t_w : _view.getResources().getDisplayMetrics().widthPixels;
	}
	int Height(){
		int t_h=_view.getHeight();
		return t_h>0 ? t_h : _view.getResources().getDisplayMetrics().heightPixels;
	}
	int BeginRender(){
		if(_bitmap==null || _bitmap.getWidth()!=Width() || _bitmap.getHeight()!=Height()){
			_bitmap=Bitmap.createBitmap(Width(),Height(),Bitmap.Config.ARGB_8888);
			_canvas=new Canvas(_bitmap);
			_view._bitmap=_bitmap;
		}
		return 1;
	}
	/**
	 * EndRender does nothing in this stub, because every draw call here paints straight onto the
	 * canvas, whereas the engine's graphics device flushes its batched drawing when rendering
	 * ends.
	 */
	void EndRender(){
	}
	void DiscardGraphics(){
	}
	Bitmap LoadSurface(String t_path){
		byte[] t_data=BBGame.Game().LoadData(t_path);
		return t_data!=null ? BitmapFactory.decodeByteArray(t_data,0,t_data.length) : null;
	}
	void SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		_matrix.setValues(new float[]{t_ix,t_jx,t_tx,t_iy,t_jy,t_ty,0,0,1});
	}
	void SetColor(float t_r,float t_g,float t_b){
		int t_rgb=Color.rgb((int)t_r,(int)t_g,(int)t_b);
		_paint.setColor(t_rgb);
		_paint.setAlpha(_imagePaint.getAlpha());
		_imagePaint.setColorFilter(t_rgb==Color.WHITE ? null : new LightingColorFilter(t_rgb,0));
	}
	void SetAlpha(float t_alpha){
		_paint.setAlpha((int)(t_alpha*255));
		_imagePaint.setAlpha((int)(t_alpha*255));
	}
	void SetBlend(int t_blend){
		PorterDuffXfermode t_mode=t_blend==1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null;
		_paint.setXfermode(t_mode);
		_imagePaint.setXfermode(t_mode);
	}
	void SetScissor(float t_x,float t_y,float t_w,float t_h){
		_scissor.set(t_x,t_y,t_x+t_w,t_y+t_h);
	}
	void Cls(float t_r,float t_g,float t_b){
		_canvas.save();
		_canvas.clipRect(_scissor);
		_canvas.drawColor(Color.rgb((int)t_r,(int)t_g,(int)t_b),PorterDuff.Mode.SRC);
		_canvas.restore();
	}
	Canvas Begin(){
		_canvas.save();
		_canvas.clipRect(_scissor);
		_canvas.concat(_matrix);
		return _canvas;
	}
	void DrawRect(float t_x,float t_y,float t_w,float t_h){
		Begin().drawRect(t_x,t_y,t_x+t_w,t_y+t_h,_paint);
		_canvas.restore();
	}
	void DrawSurface(Bitmap t_surface,float t_x,float t_y,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		Begin().drawBitmap(t_surface,new Rect(t_srcx,t_srcy,t_srcx+t_srcw,t_srcy+t_srch),new RectF(t_x,t_y,t_x+t_srcw,t_y+t_srch),_imagePaint);
		_canvas.restore();
	}
}
