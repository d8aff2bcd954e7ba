/*
 * Holds the whole game state as one shared instance: money, monthly costs, power, month counters,
 * flags bought during play, and shuffled stacks of decisions and news taken from c_Resources.
 * m_getPresident creates it lazily, and m_President_new replaces the shared instance after p_reset
 * has filled the defaults. p_nextMonth advances one turn. p_revolutionTime compares m_month with
 * m_plotcounter, which p_activateRevolution and other callers push forward. p_save and p_load
 * write and read the same field sequence on a c_FileStream.
 */
package com.selratec.president;

class c_President {
    static c_President m__president;
    int m_budget = 0;
    int m_monthCosts = 0;
    int m_dead = 0;
    int m_escaped = 0;
    int m_helicopter = 0;
    int m_lowPop = 0;
    int m_month = 0;
    /**
     * p_revolutionTime returns 1 once m_month reaches this value.
     */
    int m_plotcounter = 0;
    int m_revNumber = 0;
    int m_score = 0;
    int m_power = 0;
    /**
     * m_swissBank, m_desvia, m_spies, m_blindado and m_escolta act as 0/1 flags. The setters below
     * only set them to 1, and p_reset zeroes them.
     */
    int m_swissBank = 0;
    int m_swissBalance = 0;
    int m_desvia = 0;
    int m_spies = 0;
    int m_congresso = 0;
    int m_goal = 0;
    int m_blindado = 0;
    int m_escolta = 0;
    c_Stack3 m_orders = null;
    c_Stack3 m_ethics = null;
    c_Stack3 m_budgets = null;
    c_Stack3 m_powers = null;
    c_Stack5 m_news = null;
    int m_difficulty = 0;

    public c_President() {
    }

    /**
     * The reset runs before this becomes the shared instance, so m_getPresident hands it out with
     * its fields already filled.
     */
    public final c_President m_President_new(int difficulty) {
        p_reset(difficulty);
        m__president = this;
        return this;
    }

    /**
     * Difficulty 0 doubles the starting budget to 2000, 2 cuts it to 500, and any other
     * value keeps 1000.
     */
    public final int p_reset(int difficulty) {
        this.m_budget = 1000;
        this.m_monthCosts = 60;
        this.m_dead = 0;
        this.m_escaped = 0;
        this.m_helicopter = 0;
        this.m_lowPop = 0;
        this.m_month = 0;
        // The float from g_Rnd2(5, 8) is truncated, so a roll of 6.7 schedules the first check for
        // month 6.
        this.m_plotcounter = (int) bb_random.g_Rnd2(5.0f, 8.0f);
        this.m_revNumber = 10;
        this.m_score = 0;
        this.m_power = 4;
        this.m_swissBank = 0;
        this.m_swissBalance = 0;
        this.m_desvia = 0;
        this.m_spies = 0;
        this.m_congresso = 1;
        this.m_goal = 48;
        this.m_blindado = 0;
        this.m_escolta = 0;
        this.m_orders = new c_Stack3().m_Stack_new2(c_Resources.m_orders.p_ToArray());
        this.m_ethics = new c_Stack3().m_Stack_new2(c_Resources.m_ethics.p_ToArray());
        this.m_budgets = new c_Stack3().m_Stack_new2(c_Resources.m_budgets.p_ToArray());
        this.m_powers = new c_Stack3().m_Stack_new2(c_Resources.m_powers.p_ToArray());
        this.m_news = new c_Stack5().m_Stack_new2(c_Resources.m_news.p_ToArray());
        // The bound g_Rand(9, 15) is evaluated again before every pass, so the number of rounds is
        // not fixed in advance. Each round shuffles all five stacks.
        for (int i2 = 0; i2 <= bb_igfunctions.g_Rand(9, 15); i2++) {
            c_Shuffler.m_Shuffle(this.m_orders);
            c_Shuffler.m_Shuffle(this.m_ethics);
            c_Shuffler.m_Shuffle(this.m_budgets);
            c_Shuffler.m_Shuffle(this.m_powers);
            c_Shuffler2.m_Shuffle(this.m_news);
        }
        // Difficulty is applied last so that it overrides the 1000 set at the top.
        this.m_difficulty = difficulty;
        if (this.m_difficulty == 0) {
            this.m_budget = 2000;
        }
        if (this.m_difficulty == 2) {
            this.m_budget = 500;
        }
        return 0;
    }

    public static c_President m_getPresident() {
        // The first access with no instance creates a game at difficulty 1, which keeps the 1000
        // budget.
        if (m__president == null) {
            m__president = new c_President().m_President_new(1);
        }
        return m__president;
    }

    public final int p_getBudget() {
        return this.m_budget;
    }

    public final int p_getMonth() {
        return this.m_month;
    }

    public final int p_getMonthlyCosts() {
        return this.m_monthCosts;
    }

    public final int p_getSwissBalance() {
        return this.m_swissBalance;
    }

    public final int p_getPower() {
        return this.m_power;
    }

    /**
     * Field order here must match p_load exactly. m_difficulty is not written, so a loaded game
     * keeps whatever value the instance already holds for it.
     */
    public final int p_save(c_FileStream stream) {
        // The 19 scalar fields go first. Each of the five stacks then follows as a count and its
        // elements in index order.
        stream.p_WriteInt(this.m_budget);
        stream.p_WriteInt(this.m_monthCosts);
        stream.p_WriteInt(this.m_dead);
        stream.p_WriteInt(this.m_escaped);
        stream.p_WriteInt(this.m_helicopter);
        stream.p_WriteInt(this.m_lowPop);
        stream.p_WriteInt(this.m_month);
        stream.p_WriteInt(this.m_plotcounter);
        stream.p_WriteInt(this.m_revNumber);
        stream.p_WriteInt(this.m_score);
        stream.p_WriteInt(this.m_power);
        stream.p_WriteInt(this.m_swissBank);
        stream.p_WriteInt(this.m_swissBalance);
        stream.p_WriteInt(this.m_desvia);
        stream.p_WriteInt(this.m_spies);
        stream.p_WriteInt(this.m_blindado);
        stream.p_WriteInt(this.m_escolta);
        stream.p_WriteInt(this.m_goal);
        stream.p_WriteInt(this.m_congresso);
        // p_load reads each element back as a single int passed to c_Resources.m_getDecision, or
        // to m_getNews for news, so an element's p_save has to produce exactly that int.
        stream.p_WriteInt(this.m_orders.p_Length2());
        if (this.m_orders.p_Length2() > 0) {
            for (int i = 0; i <= this.m_orders.p_Length2() - 1; i++) {
                this.m_orders.p_Get2(i).p_save(stream);
            }
        }
        stream.p_WriteInt(this.m_ethics.p_Length2());
        if (this.m_ethics.p_Length2() > 0) {
            for (int i2 = 0; i2 <= this.m_ethics.p_Length2() - 1; i2++) {
                this.m_ethics.p_Get2(i2).p_save(stream);
            }
        }
        stream.p_WriteInt(this.m_budgets.p_Length2());
        if (this.m_budgets.p_Length2() > 0) {
            for (int i3 = 0; i3 <= this.m_budgets.p_Length2() - 1; i3++) {
                this.m_budgets.p_Get2(i3).p_save(stream);
            }
        }
        stream.p_WriteInt(this.m_powers.p_Length2());
        if (this.m_powers.p_Length2() > 0) {
            for (int i4 = 0; i4 <= this.m_powers.p_Length2() - 1; i4++) {
                this.m_powers.p_Get2(i4).p_save(stream);
            }
        }
        stream.p_WriteInt(this.m_news.p_Length2());
        if (this.m_news.p_Length2() > 0) {
            for (int i5 = 0; i5 <= this.m_news.p_Length2() - 1; i5++) {
                this.m_news.p_Get2(i5).p_save(stream);
            }
        }
        return 0;
    }

    public final int p_addCost(int cost) {
        // The budget floors at 0: 500 minus a cost of 700 leaves 0, not -200. A negative cost
        // raises it with no cap.
        this.m_budget -= cost;
        if (this.m_budget < 0) {
            this.m_budget = 0;
        }
        return 0;
    }

    public final int p_addMonthlyCost(int cost) {
        // There is no floor or cap here. The total is taken from m_budget on each p_nextMonth.
        this.m_monthCosts += cost;
        return 0;
    }

    public final int p_addPower(int amount) {
        // Power stays within 0..10: 9 plus 3 gives 10, and 1 minus 4 gives 0.
        this.m_power += amount;
        if (this.m_power > 10) {
            this.m_power = 10;
        }
        if (this.m_power < 0) {
            this.m_power = 0;
        }
        return 0;
    }

    public final int p_load(c_FileStream stream) {
        this.m_budget = stream.p_ReadInt();
        this.m_monthCosts = stream.p_ReadInt();
        this.m_dead = stream.p_ReadInt();
        this.m_escaped = stream.p_ReadInt();
        this.m_helicopter = stream.p_ReadInt();
        this.m_lowPop = stream.p_ReadInt();
        this.m_month = stream.p_ReadInt();
        this.m_plotcounter = stream.p_ReadInt();
        this.m_revNumber = stream.p_ReadInt();
        this.m_score = stream.p_ReadInt();
        this.m_power = stream.p_ReadInt();
        this.m_swissBank = stream.p_ReadInt();
        this.m_swissBalance = stream.p_ReadInt();
        this.m_desvia = stream.p_ReadInt();
        this.m_spies = stream.p_ReadInt();
        this.m_blindado = stream.p_ReadInt();
        this.m_escolta = stream.p_ReadInt();
        this.m_goal = stream.p_ReadInt();
        this.m_congresso = stream.p_ReadInt();
        bb_std_lang.print("... carregando ordens...");
        int orderCount = stream.p_ReadInt();
        bb_std_lang.print("......no. de ordens:" + String.valueOf(orderCount));
        // A negative count leaves the current stack as it was, while zero replaces it with an
        // empty one. The same rule holds for all five stacks.
        if (orderCount >= 0) {
            this.m_orders = new c_Stack3().m_Stack_new();
            for (int i = 0; i < orderCount; i++) {
                bb_std_lang.print("......... carregando decisao...");
                // Ids are resolved through c_Resources, so the decisions pushed are the resource
                // objects rather than objects rebuilt from the file.
                c_Decision decision = c_Resources.m_getDecision(stream.p_ReadInt());
                bb_std_lang.print(decision.m_name);
                this.m_orders.p_Push7(decision);
            }
        }
        bb_std_lang.print("... carregando eticas...");
        int ethicCount = stream.p_ReadInt();
        if (ethicCount >= 0) {
            this.m_ethics = new c_Stack3().m_Stack_new();
            for (int i2 = 0; i2 < ethicCount; i2++) {
                bb_std_lang.print("......... carregando decisao...");
                c_Decision decision2 = c_Resources.m_getDecision(stream.p_ReadInt());
                bb_std_lang.print(decision2.m_name);
                this.m_ethics.p_Push7(decision2);
            }
        }
        bb_std_lang.print("... carregando budgets...");
        int budgetCount = stream.p_ReadInt();
        if (budgetCount >= 0) {
            this.m_budgets = new c_Stack3().m_Stack_new();
            for (int i3 = 0; i3 < budgetCount; i3++) {
                bb_std_lang.print("......... carregando decisao...");
                c_Decision decision3 = c_Resources.m_getDecision(stream.p_ReadInt());
                bb_std_lang.print(decision3.m_name);
                this.m_budgets.p_Push7(decision3);
            }
        }
        bb_std_lang.print("... carregando powers...");
        int powerCount = stream.p_ReadInt();
        if (powerCount >= 0) {
            this.m_powers = new c_Stack3().m_Stack_new();
            for (int i4 = 0; i4 < powerCount; i4++) {
                bb_std_lang.print("......... carregando decisao...");
                c_Decision decision4 = c_Resources.m_getDecision(stream.p_ReadInt());
                bb_std_lang.print(decision4.m_name);
                this.m_powers.p_Push7(decision4);
            }
        }
        bb_std_lang.print("... carregando news...");
        int newsCount = stream.p_ReadInt();
        if (newsCount >= 0) {
            this.m_news = new c_Stack5().m_Stack_new();
            for (int i5 = 0; i5 < newsCount; i5++) {
                bb_std_lang.print("......... carregando decisao...");
                this.m_news.p_Push13(c_Resources.m_getNews(stream.p_ReadInt()));
            }
        }
        return 0;
    }

    public final int p_divertMoney() {
        this.m_desvia = 1;
        return 0;
    }

    public final int p_enableSpies() {
        this.m_spies = 1;
        return 0;
    }

    public final int p_openAccount() {
        this.m_swissBank = 1;
        return 0;
    }

    public final int p_buyHelicopter() {
        this.m_helicopter = 1;
        return 0;
    }

    public final int p_addEscolta() {
        this.m_escolta = 1;
        return 0;
    }

    public final int p_buyBlindado() {
        this.m_blindado = 1;
        return 0;
    }

    public final int p_hasBlindado() {
        return this.m_blindado;
    }

    public final int p_hasEscolta() {
        return this.m_escolta;
    }

    public final int p_nextMonth() {
        this.m_month++;
        // Re-rolled each month as the truncated g_Rnd2(0, 4) plus 2, so a roll of 3.9 gives 5.
        this.m_lowPop = ((int) bb_random.g_Rnd2(0.0f, 4.0f)) + 2;
        // With power 9 and a roll of 2.5 this becomes 11, which the cap below cuts to 10.
        this.m_revNumber = this.m_power + ((int) bb_random.g_Rnd2(0.0f, 3.0f));
        if (this.m_revNumber > 10) {
            this.m_revNumber = 10;
        }
        // While m_desvia is set, each month adds 2 to m_swissBalance and adds 1 power only below
        // 5, so this path never lifts power past 5.
        if (this.m_desvia != 0) {
            this.m_swissBalance += 2;
            if (this.m_power < 5) {
                p_addPower(1);
            }
        }
        // Costs are charged last: 1000 with costs of 60 leaves 940, and any shortfall floors the
        // budget at 0.
        this.m_budget -= this.m_monthCosts;
        if (this.m_budget <= 0) {
            this.m_budget = 0;
        }
        return 0;
    }

    public final int p_revolutionTime() {
        // Keeps returning 1 for every month from m_plotcounter on, until m_plotcounter is moved
        // forward.
        if (this.m_month >= this.m_plotcounter) {
            return 1;
        }
        return 0;
    }

    public final int p_activateRevolution() {
        // Month 10 with a roll of 4.8 reschedules the revolution for month 14.
        this.m_plotcounter = this.m_month + ((int) bb_random.g_Rnd2(3.0f, 7.0f));
        return 0;
    }
}
