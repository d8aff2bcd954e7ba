/*
 * Gathers platform input events into per-frame state: down flags, per-key hit counts with a queue
 * of keys hit, typed characters, and mouse, touch and accelerometer values. Event handlers write
 * into these arrays, and p_BeginUpdate polls up to four joysticks. p_EndUpdate clears the hit
 * counts and queues, so each hit is reported for one frame only.
 */
package com.selratec.president;

class c_InputDevice
{
	c_JoyState[] m__joyStates;
	/**
	 * Key codes index 512 slots: mouse buttons map from 1 up, joystick buttons from 256 (32 per
	 * pad), and touches from 384.
	 */
	boolean[] m__keyDown;
	int m__keyHitPut;
	int[] m__keyHitQueue;
	int[] m__keyHit;
	int m__charGet;
	int m__charPut;
	int[] m__charQueue;
	float m__mouseX;
	float m__mouseY;
	float m__mouseZ;
	float[] m__touchX;
	float[] m__touchY;
	float m__accelX;
	float m__accelY;
	float m__accelZ;
	public c_InputDevice(){
		m__joyStates = new c_JoyState[4];
		m__keyDown = new boolean[512];
		m__keyHitPut = 0;
		// Once the 33-entry hit queue is full, p_PutKeyHit drops any further hits that frame.
		m__keyHitQueue = new int[33];
		m__keyHit = new int[512];
		m__charGet = 0;
		m__charPut = 0;
		m__charQueue = new int[32];
		m__mouseX = .0f;
		m__mouseY = .0f;
		m__mouseZ = .0f;
		m__touchX = new float[32];
		m__touchY = new float[32];
		m__accelX = .0f;
		m__accelY = .0f;
		m__accelZ = .0f;
	}

	public final c_InputDevice m_InputDevice_new(){
		int t_i=0;
		while(t_i<4){
			m__joyStates[t_i]=new c_JoyState().m_JoyState_new();
			t_i=t_i+1;
		}
		return this;
	}
	/**
	 * Records the key as well as counting it, so p_EndUpdate can zero only those entries instead
	 * of all 512.
	 */
	public final void p_PutKeyHit(int t_key){
		if(m__keyHitPut==bb_std_lang.length(m__keyHitQueue)){
			return;
		}
		m__keyHit[t_key]+=1;
		m__keyHitQueue[m__keyHitPut]=t_key;
		m__keyHitPut+=1;
	}
	public final void p_BeginUpdate(){
		int t_i=0;
		while(t_i<4){
			c_JoyState t_state=m__joyStates[t_i];
			// Polling stops at the first joystick that reports nothing, and later pads are not
			// polled.
			if(!BBGame.Game().PollJoystick(t_i,t_state.m_joyx,t_state.m_joyy,t_state.m_joyz,t_state.m_buttons)){
				break;
			}
			int t_j=0;
			while(t_j<32){
				// Button j of pad i maps to 256 + i*32 + j; for example, pad 1 button 3 is 291.
				// Only a press edge records a hit.
				int t_key=256+t_i*32+t_j;
				if(t_state.m_buttons[t_j]){
					if(!m__keyDown[t_key]){
						m__keyDown[t_key]=true;
						p_PutKeyHit(t_key);
					}
				}else{
					if(m__keyDown[t_key]){
						m__keyDown[t_key]=false;
					}
				}
				t_j=t_j+1;
			}
			t_i=t_i+1;
		}
	}
	public final void p_EndUpdate(){
		for(int t_i=0;t_i<m__keyHitPut;t_i=t_i+1){
			m__keyHit[m__keyHitQueue[t_i]]=0;
		}
		m__keyHitPut=0;
		m__charGet=0;
		m__charPut=0;
	}
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				p_PutKeyHit(t_data);
				// Key 1 (the first mouse button) and key 384 (the first touch) mirror each other,
				// so either input also reads as the other.
				if(t_data==1){
					m__keyDown[384]=true;
					p_PutKeyHit(384);
				}else{
					if(t_data==384){
						m__keyDown[1]=true;
						p_PutKeyHit(1);
					}
				}
			}
			return;
		}
		if(t_event==2){
			if(m__keyDown[t_data]){
				m__keyDown[t_data]=false;
				if(t_data==1){
					m__keyDown[384]=false;
				}else{
					if(t_data==384){
						m__keyDown[1]=false;
					}
				}
			}
			return;
		}
		if(t_event==3){
			if(m__charPut<bb_std_lang.length(m__charQueue)){
				m__charQueue[m__charPut]=t_data;
				m__charPut+=1;
			}
		}
	}
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		// Press (4) and move (6) both fall through to update the position; release (5) returns
		// before it.
		if(t_event==4){
			p_KeyEvent(1,1+t_data);
		}else{
			if(t_event==5){
				p_KeyEvent(2,1+t_data);
				return;
			}else{
				if(t_event!=6){
					return;
				}
			}
		}
		m__mouseX=t_x;
		m__mouseY=t_y;
		m__mouseZ=t_z;
		m__touchX[0]=t_x;
		m__touchY[0]=t_y;
	}
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			p_KeyEvent(1,384+t_data);
		}else{
			if(t_event==8){
				p_KeyEvent(2,384+t_data);
				return;
			}else{
				if(t_event!=9){
					return;
				}
			}
		}
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		// Touch 0 also drives the mouse position.
		if(t_data==0){
			m__mouseX=t_x;
			m__mouseY=t_y;
		}
	}
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(t_event==10){
			m__accelX=t_x;
			m__accelY=t_y;
			m__accelZ=t_z;
		}
	}
	public final float p_MouseX(){
		return m__mouseX;
	}
	public final float p_MouseY(){
		return m__mouseY;
	}
	public final int p_KeyHit(int t_key){
		// Codes outside 1–511 read as 0 hits.
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
}
