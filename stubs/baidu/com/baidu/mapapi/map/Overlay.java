// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// something drawn over the map.
package com.baidu.mapapi.map;

public class Overlay {
}
