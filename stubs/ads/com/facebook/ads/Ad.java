// Stand-in for Facebook's ad SDK: an ad. Not the real SDK.
package com.facebook.ads;

public interface Ad {
}
