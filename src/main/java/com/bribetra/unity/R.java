package com.bribetra.unity;

public final class R {
    private R() {
    }
}
