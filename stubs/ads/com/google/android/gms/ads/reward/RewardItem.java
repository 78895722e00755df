// Stand-in for Google's ad SDK: the reward handed to onRewarded. Not the real SDK.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
