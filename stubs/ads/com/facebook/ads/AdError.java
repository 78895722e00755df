// Stand-in for Facebook's ad SDK: a failed ad's error. Not the real SDK.
package com.facebook.ads;

public class AdError {
}
