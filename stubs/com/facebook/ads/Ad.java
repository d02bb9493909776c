// Stand-in for the Audience Network SDK (an ad service, not rebuilt; it reaches no network): an ad.
package com.facebook.ads;

public interface Ad {
}
