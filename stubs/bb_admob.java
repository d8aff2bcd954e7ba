// Stand-in for the ad banner: records whether the banner is shown; no network.
package com.selratec.president;

class bb_admob{
	static boolean shown;
}
