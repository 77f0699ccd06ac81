// Stand-in for the FN game SDK host (not here), which loads the channel adapter: named values passed with a call.
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

public class SsjjFNParams extends HashMap<String, String> {
}
