package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

// Orders scan results by signal level, strongest first
class ScanLevelComparator implements Comparator {
    ScanLevelComparator(WifiScanHost host) {
        super();
        owner = host;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareScan((ScanResult) obj, (ScanResult) obj1);
    }

    public int compareScan(ScanResult scanresult, ScanResult scanresult1) {
        return scanresult1.level - scanresult.level;
    }
    final WifiScanHost owner;

}
