/*
 * Runs one pop-up command panel, chosen by m_id. Ids 0 and 1 draw the c_Report and c_Conselho
 * views. Ids 2 to 5 list up to five decisions from the president's budgets, orders, ethics or
 * powers stacks. After p_show, repeated p_update and p_draw calls move m_state from -1 (hidden)
 * through 1 (growing and fading in), 2 (taking clicks) and 3 (sliding down and fading out), then
 * back to -1. Picking a row and pressing OK checks its cost against the president's budget,
 * removes the decision from its stack and applies it through p_executeOrder2, which changes the
 * shared president and game screen singletons.
 */
package com.selratec.president;

class c_PresidentialCommand {
    /**
     * Panel phase: -1 hidden, 1 opening, 2 interactive, 3 closing. p_update advances it, and
     * p_draw draws nothing at -1.
     */
    int m_state = 0;
    /**
     * Fade level from 0 to 1. p_draw multiplies it by 0.8 for the backdrop's alpha.
     */
    float m_fadeAlpha = 0.0f;
    /**
     * Selects the panel: 0 draws c_Report, 1 draws c_Conselho, and 2 to 5 list budgets, orders,
     * ethics and powers. p_executeOrder2 also uses it as an index into m_decIcons.
     */
    int m_id = 0;
    /**
     * Panel rectangle. While opening it eases toward x 0, y 72, width 484 and height 544. The
     * drawn scale is width/484 and height/444, each capped at 1.
     */
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_w = 0.0f;
    float m_h = 0.0f;
    /**
     * Index of the highlighted row, 0 to 4. Each opening step resets it to 0, and only a click on
     * a row changes it afterwards.
     */
    int m_selOption = 0;
    /**
     * Row labels, one for each visible row, copied from the first five entries of the panel's
     * stack.
     */
    String[] m_options = bb_std_lang.stringArray(5);
    /**
     * Start position of the scrolling window into a long selected label. It starts at 1.
     */
    int m_selOffset = 0;
    c_Button m_btnOk = null;
    c_Button m_btnCancel = null;
    /**
     * Set to 1 by p_executeOrder2, and back to 0 by p_show, OK and Cancel.
     */
    int m_orderExecuted = 0;
    /**
     * Time of the last selection, or of entering state 2. Scrolling waits 2000 ms after it.
     */
    int m_selTimer = 0;
    /**
     * Time of the last scroll step. Steps are at least 500 ms apart.
     */
    int m_optionTimer = 0;
    /**
     * Builds a hidden panel whose rectangle starts as a 1 by 1 point at (240, 200), so the opening
     * animation grows it from there. Id 1 starts the council here, and ids 2 to 5 take their
     * labels from the matching stack. t_y places both buttons, but p_draw sets their position
     * again on every call.
     */
    public final c_PresidentialCommand m_PresidentialCommand_new(int t_id,int t_x,int t_y){
        this.m_id = t_id;
        this.m_x = 240.0f;
        this.m_y = 200.0f;
        this.m_w = 1.0f;
        this.m_h = 1.0f;
        // Hidden until p_show, which acts only from -1.
        this.m_state = -1;
        this.m_fadeAlpha = 0.0f;
        this.m_selOption = 0;
        this.m_orderExecuted = 0;
        if(this.m_id!=0){
            if(this.m_id==1){
                c_Conselho.m_start();
            }else{
                if(this.m_id==2){
                    // Option names are copied when the panel is built, and again by p_show, from at
                    // most the first five entries. Slots past the list length keep their previous
                    // contents.
                    for(int t_i=0;t_i<5;t_i=t_i+1){
                        if(t_i<c_President.m_getPresident().m_budgets.p_Length2()){
                            this.m_options[t_i]=c_President.m_getPresident().m_budgets.p_Get2(t_i).m_name;
                        }
                    }
                }else{
                    if(this.m_id==3){
                        for(int t_i2=0;t_i2<5;t_i2=t_i2+1){
                            if(t_i2<c_President.m_getPresident().m_orders.p_Length2()){
                                this.m_options[t_i2]=c_President.m_getPresident().m_orders.p_Get2(t_i2).m_name;
                            }
                        }
                    }else{
                        if(this.m_id==4){
                            for(int t_i3=0;t_i3<5;t_i3=t_i3+1){
                                if(t_i3<c_President.m_getPresident().m_ethics.p_Length2()){
                                    this.m_options[t_i3]=c_President.m_getPresident().m_ethics.p_Get2(t_i3).m_name;
                                }
                            }
                        }else{
                            if(this.m_id==5){
                                for(int t_i4=0;t_i4<5;t_i4=t_i4+1){
                                    if(t_i4<c_President.m_getPresident().m_powers.p_Length2()){
                                        this.m_options[t_i4]=c_President.m_getPresident().m_powers.p_Get2(t_i4).m_name;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        this.m_btnOk = (new c_Button()).m_Button_new("ok",88.0f,(float)(t_y),160,38,null,c_Texts.m_messages[49]);
        // The budgets panel (id 2) uses a darker yellow for both buttons than the other panels.
        if(this.m_id==2){
            this.m_btnOk.p_setColor(182,167,0);
        }else{
            this.m_btnOk.p_setColor(222,207,0);
        }
        this.m_btnOk.p_setFont(c_Resources.m_font);
        // Report and council panels use message 167 as the Cancel label; the list panels use
        // message 50.
        if(this.m_id==0 || this.m_id==1){
            this.m_btnCancel = (new c_Button()).m_Button_new("cancel",368.0f,(float)(t_y),160,38,null,c_Texts.m_messages[167]);
        }else{
            this.m_btnCancel = (new c_Button()).m_Button_new("cancel",368.0f,(float)(t_y),160,38,null,c_Texts.m_messages[50]);
        }
        if(this.m_id==2){
            this.m_btnCancel.p_setColor(182,167,0);
        }else{
            this.m_btnCancel.p_setColor(222,207,0);
        }
        this.m_btnCancel.p_setFont(c_Resources.m_font);
        return this;
    }
    /**
     * Returns the instance with every field at its declared default. m_state is then 0, not the -1
     * that the other constructor sets, and p_show acts only on -1.
     */
    public final c_PresidentialCommand m_PresidentialCommand_new2(){
        return this;
    }
    /**
     * Returns 1 in every state except -1, so it also returns 1 while the panel is fading out.
     */
    public final int p_visible(){
        if(this.m_state==-1){
            return 0;
        }else{
            return 1;
        }
    }
    /**
     * Starts the opening only from the hidden state; calls made while the panel is open do
     * nothing. Position and size are not reset here. After a close, the panel therefore slides up
     * at full size from y near 800, instead of growing again from the starting point.
     */
    public final int p_show(){
        if(this.m_state==-1){
            this.m_state=1;
            this.m_fadeAlpha = 0.0f;
            this.m_orderExecuted = 0;
            // Option names are copied again from the list as it is now, so the rows still line
            // up with it after an entry was executed from this panel before.
            c_President t_pres = c_President.m_getPresident();
            // Ids 0 and 1 have no list, so t_list is null and the loop copies nothing.
            c_Stack3 t_list = this.m_id==2 ? t_pres.m_budgets : this.m_id==3 ? t_pres.m_orders : this.m_id==4 ? t_pres.m_ethics : this.m_id==5 ? t_pres.m_powers : null;
            for(int t_i=0;t_list!=null && t_i<5 && t_i<t_list.p_Length2();t_i=t_i+1){
                this.m_options[t_i]=t_list.p_Get2(t_i).m_name;
            }
        }
        return 0;
    }
    /**
     * Applies a chosen decision to the game; the callers in p_update remove it from its stack
     * first. A few decision ids trigger an extra president call, then the generic part runs.
     * Effects are popped and applied until the stack is empty, then the one-off cost, monthly cost
     * and power change are added. Finally it starts the closing animation and re-enables every
     * decision icon except this panel's.
     */
    public final int p_executeOrder2(c_Decision t_decision){
        bb_std_lang.print("executando ordem...");
        // Empties the shared arrow list before any effect is applied.
        c_Arrow.m_list.p_Clear();
        c_GameScreen t_gamescreen = c_GameScreen.m_getGameScreen();
        c_President t_pres = c_President.m_getPresident();
        this.m_orderExecuted = 1;
        int t_decisionId = t_decision.m_id;
        // Only these ids get an extra president call or field change. Every other decision gets
        // just the generic handling below.
        if(t_decisionId==5250){
            t_pres.p_divertMoney();
        }else{
            if(t_decisionId==5315){
                t_pres.p_enableSpies();
            }else{
                if(t_decisionId==5200){
                    t_pres.p_openAccount();
                }else{
                    if(t_decisionId==5209){
                        t_pres.m_swissBalance += 10;
                    }else{
                        if(t_decisionId==5201){
                            t_pres.p_divertMoney();
                        }else{
                            if(t_decisionId==5244){
                                t_pres.m_goal = 60;
                            }else{
                                if(t_decisionId==5304){
                                    t_pres.p_buyHelicopter();
                                }else{
                                    if(t_decisionId==5303){
                                        t_pres.p_addEscolta();
                                    }else{
                                        if(t_decisionId==5310){
                                            t_pres.m_congresso = 0;
                                        }else{
                                            if(t_decisionId==5318){
                                                t_pres.p_buyBlindado();
                                            }else{
                                                if(t_decisionId==5147){
                                                    t_pres.p_divertMoney();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(t_decision.m_effects!=null){
            // Popping empties the stack, so each effect is applied once. Null entries are skipped.
            while(t_decision.m_effects.p_Length2()>0){
                c_Effect t_effect = t_decision.m_effects.p_Pop();
                if(t_effect!=null){
                    bb_std_lang.print("applying effects for order...");
                    t_gamescreen.p_applyEffect(t_effect,0);
                }
            }
        }
        // A cost of 9999 means no charge, so it is not passed to p_addCost. The monthly cost below
        // follows the same rule.
        if(t_decision.m_cost!=9999){
            t_pres.p_addCost(t_decision.m_cost);
        }
        if(t_decision.m_monthlyCost!=9999){
            t_pres.p_addMonthlyCost(t_decision.m_monthlyCost);
        }
        if(t_decision.m_presPower!=0){
            t_pres.p_addPower(t_decision.m_presPower);
        }
        // Drops the effects, so running this decision object again would apply none.
        if(t_decision.m_effects!=null){
            t_decision.m_effects.p_Clear();
            t_decision.m_effects = null;
        }
        // Enters the closing state. The budget branch in p_update overrides this with -1 for three
        // ids.
        this.m_state = 3;
        // Icons 0 to 5 are all re-enabled, then only this panel's icon is disabled, so m_id must
        // lie in 0..5.
        for(int t_i=0;t_i<=5;t_i=t_i+1){
            c_GameScreen.m_getGameScreen().m_decIcons[t_i].p_enable();
        }
        c_GameScreen.m_getGameScreen().m_decIcons[this.m_id].p_disable();
        bb_std_lang.print(":: done.");
        return 0;
    }
    /**
     * Advances the panel by one step for its current state, and handles clicks only in state 2.
     * Always returns 0.
     */
    public final int p_update(){
        // Opening: each call closes a quarter of the remaining gap to each target. Example: fade
        // goes 0, 0.25, 0.4375, 0.578; x goes 240, 180, 135; width goes 1, 121.75, 212.31. Each
        // value snaps to its target once it is within a small threshold, so the exact comparisons
        // below can be met.
        if(this.m_state==1){
            this.m_selOption = 0;
            this.m_fadeAlpha = this.m_fadeAlpha + (1.0f-this.m_fadeAlpha)*0.25f;
            if(this.m_fadeAlpha>0.99f){
                this.m_fadeAlpha = 1.0f;
            }
            if(this.m_x>0.0f){
                this.m_x -= this.m_x*0.25f;
                if(this.m_x<=0.1f){
                    this.m_x = 0.0f;
                }
            }
            if(this.m_w<484.0f){
                this.m_w += (484.0f-this.m_w)*0.25f;
                if(this.m_w>=483.9f){
                    this.m_w = 484.0f;
                }
            }
            if(this.m_y>72.0f){
                this.m_y -= (this.m_y-72.0f)*0.25f;
                if(this.m_y<=72.5f){
                    this.m_y = 72.0f;
                }
            }
            if(this.m_h<544.0f){
                this.m_h += (544.0f-this.m_h)*0.25f;
                if(this.m_h>543.9f){
                    this.m_h = 544.0f;
                }
            }
            // Interaction starts only after all four values have snapped. Setting the selection
            // timer here makes a long first label wait 2000 ms before scrolling.
            if(this.m_h>=544.0f && this.m_w>=484.0f){
                if(this.m_x<=0.0f && this.m_y<=72.0f){
                    this.m_state = 2;
                    this.m_selTimer = bb_app.g_Millisecs();
                }
            }
        }else{
            if(this.m_state==2){
                this.m_btnCancel.p_update();
                this.m_btnOk.p_update();
                // Scrolls a selected label longer than 28 characters. Example: for a 40-character
                // label the offset steps 1, 2 … 26, then resets to 1 at 27, because 27 > 40-14.
                // The last window shown is 15 characters. Labels of 28 characters or fewer stay at
                // offset 1.
                if(this.m_selOption>-1){
                    if(this.m_options[this.m_selOption].length()>28){
                        if(bb_app.g_Millisecs()-this.m_selTimer>2000 && bb_app.g_Millisecs()-this.m_optionTimer>500){
                            this.m_selOffset = this.m_selOffset+1;
                            if(this.m_selOffset>this.m_options[this.m_selOption].length()-14){
                                this.m_selOffset = 1;
                            }
                            this.m_optionTimer = bb_app.g_Millisecs();
                        }
                    }else{
                        this.m_selOffset = 1;
                    }
                }
                if(bb_input.g_MouseHit(0)!=0){
                    // Mouse position in bb_autofit's virtual coordinates, the same space in which
                    // rows and buttons are placed.
                    int t_mx = (int)(bb_autofit.g_VMouseX(true));
                    int t_my = (int)(bb_autofit.g_VMouseY(true));
                    // The branches are exclusive: OK is checked first, then Cancel, then the rows.
                    if(this.m_btnOk.p_click(t_mx,t_my)!=0){
                        this.m_orderExecuted = 0;
                        if(this.m_selOption>-1){
                            // Cost checked against the budget. Id 0 costs 1000 and id 1 nothing. A
                            // list panel charges the decision's one-off plus monthly cost, or 0
                            // when the one-off cost is 9999. Example: one-off 200 and monthly 50
                            // give 250; one-off 9999 and monthly 50 give 0. Budget ids 5107, 5108
                            // and 5117 are always free here.
                            int t_cost = 0;
                            int t_costCommand = this.m_id;
                            if(t_costCommand==0){
                                t_cost = 1000;
                            }else{
                                if(t_costCommand==1){
                                    t_cost = 0;
                                }else{
                                    if(t_costCommand==2){
                                        c_Decision t_decision = c_President.m_getPresident().m_budgets.p_Get2(this.m_selOption);
                                        if(t_decision.m_id==5107 || t_decision.m_id==5108 || t_decision.m_id==5117){
                                            t_cost = 0;
                                        }else{
                                            if(t_decision.m_cost!=9999){
                                                t_cost = t_decision.m_cost+t_decision.m_monthlyCost;
                                            }else{
                                                t_cost = 0;
                                            }
                                        }
                                    }else{
                                        if(t_costCommand==3){
                                            c_Decision t_dec = c_President.m_getPresident().m_orders.p_Get2(this.m_selOption);
                                            if(t_dec.m_cost!=9999){
                                                t_cost = t_dec.m_cost+t_dec.m_monthlyCost;
                                            }
                                        }else{
                                            if(t_costCommand==4){
                                                c_Decision t_dec2 = c_President.m_getPresident().m_ethics.p_Get2(this.m_selOption);
                                                if(t_dec2.m_cost!=9999){
                                                    t_cost = t_dec2.m_cost+t_dec2.m_monthlyCost;
                                                }
                                            }else{
                                                if(t_costCommand==5){
                                                    c_Decision t_dec3 = c_President.m_getPresident().m_powers.p_Get2(this.m_selOption);
                                                    if(t_dec3.m_cost!=9999){
                                                        t_cost = t_dec3.m_cost+t_dec3.m_monthlyCost;
                                                    }
                                                }else{
                                                    t_cost = 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            bb_std_lang.print(">>> CUSTO DA ORDEM:"+String.valueOf(t_cost)+" budget:"+String.valueOf(c_President.m_getPresident().m_budget));
                            // Too expensive: a dialog opens, and the panel stays open with the
                            // same selection.
                            if(t_cost>c_President.m_getPresident().m_budget){
                                bb_std_lang.print("nao tem fundos...");
                                c_GameScreen t_gamescreen = c_GameScreen.m_getGameScreen();
                                t_gamescreen.m_dialog = (new c_Dialog()).m_Dialog_new(c_Texts.m_messages[51],c_Texts.m_messages[52],300,0);
                                t_gamescreen.m_dialog.p_show();
                            }else{
                                // Blanks the row label at once. The panel closes after execution,
                                // and p_show copies the labels again.
                                this.m_options[this.m_selOption] = "";
                                int t_execCommand = this.m_id;
                                // Report and council have nothing to execute, so after an
                                // affordable OK the panel simply stays in state 2.
                                if(t_execCommand==0 || t_execCommand==1){
                                }else{
                                    if(t_execCommand==2){
                                        c_Decision t_decision2 = c_President.m_getPresident().m_budgets.p_Get2(this.m_selOption);
                                        if(t_decision2!=null){
                                            int t_id = t_decision2.m_id;
                                            // Removes the decision before p_executeOrder2 runs, so
                                            // it is not offered again. Later entries move up one
                                            // index.
                                            c_President.m_getPresident().m_budgets.p_Remove(this.m_selOption);
                                            this.p_executeOrder2(t_decision2);
                                            // For these three ids, the matching game screen
                                            // p_emprestimo call runs. The panel is then hidden at
                                            // once, overriding the closing state set by
                                            // p_executeOrder2, so there is no slide-out.
                                            if(t_id==5107){
                                                c_GameScreen.m_getGameScreen().p_emprestimoUSA();
                                                this.m_state = -1;
                                            }else{
                                                if(t_id==5108){
                                                    c_GameScreen.m_getGameScreen().p_emprestimoRussia();
                                                    this.m_state = -1;
                                                }else{
                                                    if(t_id==5117){
                                                        c_GameScreen.m_getGameScreen().p_emprestimoFMI();
                                                        this.m_state = -1;
                                                    }
                                                }
                                            }
                                        }
                                    }else{
                                        if(t_execCommand==3){
                                            c_Decision t_dec4 = c_President.m_getPresident().m_orders.p_Get2(this.m_selOption);
                                            if(t_dec4!=null){
                                                c_President.m_getPresident().m_orders.p_Remove(this.m_selOption);
                                                this.p_executeOrder2(t_dec4);
                                            }
                                        }else{
                                            if(t_execCommand==4){
                                                c_Decision t_dec5 = c_President.m_getPresident().m_ethics.p_Get2(this.m_selOption);
                                                if(t_dec5!=null){
                                                    c_President.m_getPresident().m_ethics.p_Remove(this.m_selOption);
                                                    this.p_executeOrder2(t_dec5);
                                                }
                                            }else{
                                                if(t_execCommand==5){
                                                    c_Decision t_dec6 = c_President.m_getPresident().m_powers.p_Get2(this.m_selOption);
                                                    if(t_dec6!=null){
                                                        c_President.m_getPresident().m_powers.p_Remove(this.m_selOption);
                                                        this.p_executeOrder2(t_dec6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // Cancel only starts the closing animation; nothing is executed.
                        if(this.m_btnCancel.p_click(t_mx,t_my)!=0){
                            this.m_state = 3;
                            this.m_orderExecuted = 0;
                        }else{
                            // Row count for hit testing. It stays -1 for report and council, so
                            // clicks there select nothing.
                            int t_numOptions = -1;
                            int t_listCommand = this.m_id;
                            if(t_listCommand==0 || t_listCommand==1){
                                t_numOptions = -1;
                            }else{
                                if(t_listCommand==2){
                                    t_numOptions = c_President.m_getPresident().m_budgets.p_Length2();
                                }else{
                                    if(t_listCommand==3){
                                        t_numOptions = c_President.m_getPresident().m_orders.p_Length2();
                                    }else{
                                        if(t_listCommand==4){
                                            t_numOptions = c_President.m_getPresident().m_ethics.p_Length2();
                                        }else{
                                            if(t_listCommand==5){
                                                t_numOptions = c_President.m_getPresident().m_powers.p_Length2();
                                            }
                                        }
                                    }
                                }
                            }
                            bb_std_lang.print("numOptions:"+String.valueOf(t_numOptions));
                            if(t_numOptions>=0){
                                // Timers and scroll offset reset on any click that misses both
                                // buttons, even one that hits no row.
                                this.m_selTimer = bb_app.g_Millisecs();
                                this.m_selOffset = 1;
                                this.m_optionTimer = bb_app.g_Millisecs();
                                for(int t_i2=0;t_i2<=4;t_i2=t_i2+1){
                                    if(t_i2<t_numOptions){
                                        // Rows are 60 apart and 45 tall, and only the vertical
                                        // position is tested. Example with m_y at 72: row 0 spans
                                        // 147 to 192 and row 1 spans 207 to 252. Clicks in the
                                        // 15-unit gaps keep the old selection.
                                        if(t_my>=75.0f+this.m_y+(float)(t_i2*60) && t_my<=this.m_y+120.0f+(float)(t_i2*60)){
                                            bb_std_lang.print("clicou na opcao "+String.valueOf(t_i2));
                                            this.m_selOption = t_i2;
                                            c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // Closing: fade drops by a quarter per call. y eases toward 801, one above the 800
                // threshold, so the threshold is crossed rather than only approached. Example from
                // 72: 72, 254.25, 390.94.
                if(this.m_state==3){
                    this.m_fadeAlpha -= this.m_fadeAlpha*0.25f;
                    if(this.m_fadeAlpha<=0.01f){
                        this.m_fadeAlpha = 0.0f;
                    }
                    this.m_y += (800.0f+1.0f-this.m_y)*0.25f;
                    if(this.m_y>=800.0f && this.m_fadeAlpha<=0.0f){
                        // Hidden only once both the slide and the fade have finished.
                        this.m_state = -1;
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Draws the backdrop, panel, title, rows, cost message and buttons, all scaled by the current
     * panel size. Draws nothing while hidden.
     */
    public final int p_draw(){
        if(this.m_state==-1){
            return 0;
        }
        c_IGGraph.m_setColor(0,0,0);
        // The backdrop darkens with the fade, up to 0.8 alpha.
        c_IGGraph.m_setAlpha(0.8f*this.m_fadeAlpha);
        c_IGGraph.m_drawRect(-2.0f,80.0f,484.0f,724.0f);
        c_IGGraph.m_setAlpha(1.0f);
        c_IGGraph.m_setColor(255,255,255);
        // Panel colour by id. An id outside 0..5 keeps the white set just above.
        int t_colorCommand = this.m_id;
        if(t_colorCommand==0){
            c_IGGraph.m_setColor(58,188,237);
        }else{
            if(t_colorCommand==1){
                c_IGGraph.m_setColor(84,185,72);
            }else{
                if(t_colorCommand==2){
                    c_IGGraph.m_setColor(255,209,6);
                }else{
                    if(t_colorCommand==3){
                        c_IGGraph.m_setColor(216,204,215);
                    }else{
                        if(t_colorCommand==4){
                            c_IGGraph.m_setColor(255,223,169);
                        }else{
                            if(t_colorCommand==5){
                                c_IGGraph.m_setColor(208,105,169);
                            }
                        }
                    }
                }
            }
        }
        c_IGGraph.m_drawRect(this.m_x-0.5f,this.m_y+0.5f,this.m_w+0.5f,this.m_h+0.5f);
        // Scale factors reach 1 at width 484 and height 444. Height keeps growing to 544, but the
        // scale stays capped, so only the button row moves further. Example: width 121.75 gives an
        // x scale of about 0.25.
        float t_xr = this.m_w/484.0f;
        float t_yr = this.m_h/444.0f;
        if(t_xr>1.0f){
            t_xr = 1.0f;
        }
        if(t_yr>1.0f){
            t_yr = 1.0f;
        }
        c_IGGraph.m_setAlpha(0.5f);
        c_IGGraph.m_setColor(0,0,0);
        // Report and council get one tall inner box. List panels get separate title, list and
        // message boxes.
        if(this.m_id==0 || this.m_id==1){
            c_IGGraph.m_drawRect(this.m_x+20.0f*t_xr-0.5f,this.m_y+17.0f*t_yr+0.5f,440.0f*t_xr+0.5f,427.0f*t_yr+0.5f);
        }else{
            c_IGGraph.m_drawRect(this.m_x+20.0f*t_xr-0.5f,this.m_y+17.0f*t_yr+0.5f,440.0f*t_xr+0.5f,38.0f*t_yr+0.5f);
            c_IGGraph.m_drawRect(this.m_x+20.0f*t_xr-0.5f,this.m_y+63.0f*t_yr+0.5f,440.0f*t_xr+0.5f,309.0f*t_yr+0.5f);
            c_IGGraph.m_drawRect(this.m_x+20.0f*t_xr-0.5f,this.m_y+380.0f*t_yr+0.5f,440.0f*t_xr+0.5f,80.0f*t_yr+0.5f);
        }
        c_IGGraph.m_setAlpha(1.0f);
        c_IGGraph.m_setColor(255,255,255);
        c_IGGraph.m_setFont(c_Resources.m_font);
        c_IGGraph.m_setScale(t_xr,t_yr);
        int t_numOptions = -1;
        int t_monthlyCost = 0;
        int t_titleCommand = this.m_id;
        if(t_titleCommand==0){
            c_IGGraph.m_centerText(c_Texts.m_messages[53],this.m_y+15.0f*t_yr+0.5f,0.0f);
        }else{
            if(t_titleCommand==1){
                c_IGGraph.m_centerText(c_Texts.m_messages[54],this.m_y+15.0f*t_yr+0.5f,0.0f);
            }else{
                if(t_titleCommand==2){
                    c_IGGraph.m_drawText(c_Texts.m_messages[55],this.m_x+30.0f*t_xr+0.5f,this.m_y+15.0f*t_yr+0.5f,0.0f);
                    // t_numOptions holds the stack's last valid index, which is -1 for an empty
                    // stack. The monthly cost is read only when the selection lies within that
                    // range.
                    t_numOptions = c_President.m_getPresident().m_budgets.p_Length2()-1;
                    if(this.m_selOption>t_numOptions || this.m_selOption<0){
                    }else{
                        t_monthlyCost = c_President.m_getPresident().m_budgets.p_Get2(this.m_selOption).m_monthlyCost;
                    }
                }else{
                    if(t_titleCommand==3){
                        c_IGGraph.m_drawText(c_Texts.m_messages[56],this.m_x+30.0f*t_xr+0.5f,this.m_y+15.0f*t_yr+0.5f,0.0f);
                        t_numOptions = c_President.m_getPresident().m_orders.p_Length2()-1;
                        if(this.m_selOption>t_numOptions || this.m_selOption<0){
                        }else{
                            t_monthlyCost = c_President.m_getPresident().m_orders.p_Get2(this.m_selOption).m_monthlyCost;
                        }
                    }else{
                        if(t_titleCommand==4){
                            c_IGGraph.m_drawText(c_Texts.m_messages[57],this.m_x+30.0f*t_xr+0.5f,this.m_y+15.0f*t_yr+0.5f,0.0f);
                            t_numOptions = c_President.m_getPresident().m_ethics.p_Length2()-1;
                            if(this.m_selOption>t_numOptions || this.m_selOption<0){
                            }else{
                                t_monthlyCost = c_President.m_getPresident().m_ethics.p_Get2(this.m_selOption).m_monthlyCost;
                            }
                        }else{
                            if(t_titleCommand==5){
                                // The powers panel uses the same title, message 57, as the ethics
                                // panel.
                                c_IGGraph.m_drawText(c_Texts.m_messages[57],this.m_x+30.0f*t_xr+0.5f,this.m_y+15.0f*t_yr+0.5f,0.0f);
                                t_numOptions = c_President.m_getPresident().m_powers.p_Length2()-1;
                                if(this.m_selOption>t_numOptions || this.m_selOption<0){
                                }else{
                                    t_monthlyCost = c_President.m_getPresident().m_powers.p_Get2(this.m_selOption).m_monthlyCost;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Caps the index at 4, so at most five rows are drawn.
        if(t_numOptions>4){
            t_numOptions = 4;
        }
        String t_mes = "";
        // The message is built from ##r,g,b-prefixed segments passed to g_drawWrappedTextColor.
        // The monthly part comes first. For a negative monthly cost, the wording depends on
        // whether the president's current monthly costs are above zero.
        if(t_monthlyCost>0){
            t_mes = "##242,242,242"+c_Texts.m_messages[58]+" ##255,255,064$"+String.valueOf(t_monthlyCost)+c_Texts.m_messages[168]+".";
        }else{
            if(t_monthlyCost<0){
                if(c_President.m_getPresident().p_getMonthlyCosts()>0){
                    t_mes = "##242,242,242"+c_Texts.m_messages[59]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_monthlyCost))+c_Texts.m_messages[168]+".";
                }else{
                    t_mes = "##242,242,242"+c_Texts.m_messages[60]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_monthlyCost))+c_Texts.m_messages[168]+".";
                }
            }
        }
        int t_costs = 0;
        int t_costCommand = this.m_id;
        if(t_costCommand==0 || t_costCommand==1){
            t_costs = 0;
        }else{
            if(t_costCommand==2){
                // Uses the same range test as the monthly cost, now against the capped index.
                if(this.m_selOption>t_numOptions || this.m_selOption<0){
                    t_costs = 0;
                }else{
                    t_costs = c_President.m_getPresident().m_budgets.p_Get2(this.m_selOption).m_cost;
                }
            }else{
                if(t_costCommand==3){
                    if(this.m_selOption>t_numOptions || this.m_selOption<0){
                        t_costs = 0;
                    }else{
                        t_costs = c_President.m_getPresident().m_orders.p_Get2(this.m_selOption).m_cost;
                    }
                }else{
                    if(t_costCommand==4){
                        if(this.m_selOption>t_numOptions || this.m_selOption<0){
                            t_costs = 0;
                        }else{
                            t_costs = c_President.m_getPresident().m_ethics.p_Get2(this.m_selOption).m_cost;
                        }
                    }else{
                        if(t_costCommand==5){
                            if(this.m_selOption>t_numOptions || this.m_selOption<0){
                                t_costs = 0;
                            }else{
                                t_costs = c_President.m_getPresident().m_powers.p_Get2(this.m_selOption).m_cost;
                            }
                        }
                    }
                }
            }
        }
        // 9999 marks "no one-off cost" and is shown as none. The same marker is checked in
        // p_executeOrder2 and in the cost check on OK.
        if(t_costs==9999){
            t_costs = 0;
        }
        // A one-off cost is appended after a monthly message, or stands alone and ends with
        // message 62.
        if(t_costs>0){
            if(t_mes.compareTo("")==0){
                t_mes = "##242,242,242"+c_Texts.m_messages[61]+" ##255,255,064$"+String.valueOf(t_costs)+c_Texts.m_messages[168]+" ##242,242,242"+c_Texts.m_messages[62];
            }else{
                t_mes = t_mes+" ##242,242,242"+c_Texts.m_messages[63]+" ##255,255,064$"+String.valueOf(t_costs)+c_Texts.m_messages[168]+".";
            }
        }else{
            if(t_costs<0){
                if(t_mes.compareTo("")==0){
                    t_mes = "##242,242,242"+c_Texts.m_messages[64]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_costs))+c_Texts.m_messages[168];
                }else{
                    t_mes = t_mes+" ##242,242,242"+c_Texts.m_messages[65]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_costs))+c_Texts.m_messages[168]+" ##242,242,242"+c_Texts.m_messages[62];
                }
            }else{
                // With neither cost, message 66 appears only when t_numOptions > 0, meaning at
                // least two entries. Example: a stack with one cost-free entry shows no message.
                if(t_mes.compareTo("")==0 && t_numOptions>0){
                    t_mes = c_Texts.m_messages[66];
                }
            }
        }
        // The message box text starts 365 units down the panel and wraps to 430 units of width,
        // both scaled.
        bb_.g_drawWrappedTextColor(this.m_x+30.0f*t_xr+0.5f,this.m_y+365.0f*t_yr+0.5f,(int)(430.0f*t_xr),t_mes,0.7f,1);
        // A list is drawn only when the stack has at least one entry. Otherwise the panel shows
        // the report, the council or the empty-list text.
        if(t_numOptions>=0){
            for(int t_i=0;t_i<=4;t_i=t_i+1){
                if(t_i<=t_numOptions){
                    if(t_i==this.m_selOption){
                        c_IGGraph.m_setColor(255,255,255);
                        // The selected row gets the SELBAR image and white text; other rows are
                        // light grey. With a scale of 1, row tops sit 75 + i*60 below the panel
                        // top, the same values used by the hit test in p_update.
                        c_Resources.m_imgMain.p_drawImage("SELBAR.PNG",this.m_x+2.0f*t_xr+0.5f,this.m_y+(float)((t_i*60+75))*t_yr+0.5f,0);
                    }else{
                        c_IGGraph.m_setColor(242,242,242);
                    }
                    int t_showLength = 28;
                    // A long selected label shows a window starting at m_selOffset, up to 28
                    // characters long and shorter near the end. Example: 40 characters at offset
                    // 20 show 21 characters. Other labels show their first 28 characters.
                    if(t_i==this.m_selOption && this.m_options[t_i].length()>28){
                        t_showLength = this.m_options[t_i].length()-this.m_selOffset+1;
                        if(t_showLength>28){
                            t_showLength = 28;
                        }
                        c_IGGraph.m_drawText(bb_igfunctions.g_Mid(this.m_options[t_i],this.m_selOffset,t_showLength),this.m_x+30.0f*t_xr+0.5f,this.m_y+(float)((t_i*60+75))*t_yr+0.5f,0.0f);
                    }else{
                        c_IGGraph.m_drawText(bb_igfunctions.g_Mid(this.m_options[t_i],1,28),this.m_x+30.0f*t_xr+0.5f,this.m_y+(float)((t_i*60+75))*t_yr+0.5f,0.0f);
                    }
                }
            }
        }else{
            int t_panelCommand = this.m_id;
            if(t_panelCommand==0){
                c_Report.m_draw(this.m_x+30.0f*t_xr+0.5f,this.m_y+60.0f*t_yr+0.5f);
            }else{
                if(t_panelCommand==1){
                    c_Conselho.m_draw(this.m_x+30.0f*t_xr+0.5f,this.m_y+60.0f*t_yr+0.5f);
                }else{
                    // List panels with an empty stack show message 67.
                    c_IGGraph.m_setColor(242,242,242);
                    c_IGGraph.m_drawText(c_Texts.m_messages[67],this.m_x+30.0f*t_xr+0.5f,this.m_y+75.0f*t_yr+0.5f,0.0f);
                }
            }
        }
        // Buttons sit 50 units above the panel bottom, scaled. At full size with y 72, that puts
        // them at 566.
        float t_btnY = this.m_y+(this.m_h-50.0f)*t_yr;
        this.m_btnOk.p_setPos2(this.m_x+98.0f*t_xr+0.5f,t_btnY+0.5f);
        this.m_btnOk.p_setFontColor(0,0,0);
        // Button scale follows the panel only outside state 2. While interactive, it keeps the
        // last value set.
        if(this.m_state!=2){
            this.m_btnOk.p_setScale(t_xr,t_yr);
        }
        // OK is shown, and clickable, only when a list with at least one entry is shown. Report,
        // council and empty-list panels show only Cancel.
        this.m_btnOk.m_visible = t_numOptions>=0 ? 1 : 0;
        this.m_btnOk.p_draw();
        this.m_btnCancel.p_setPos2(this.m_x+378.0f*t_xr+0.5f,t_btnY+0.5f);
        this.m_btnCancel.p_setFontColor(0,0,0);
        if(this.m_state!=2){
            this.m_btnCancel.p_setScale(t_xr,t_yr);
        }
        this.m_btnCancel.p_draw();
        // Resets the global scale and font, so later drawing is not scaled.
        c_IGGraph.m_setScale(1.0f,1.0f);
        c_IGGraph.m_setFont(c_Resources.m_font);
        return 0;
    }
}
