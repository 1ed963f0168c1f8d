// Stand-in for AMap search Tip: an input tip; the app names the type only.
package com.amap.api.services.help;

public class Tip {
}
