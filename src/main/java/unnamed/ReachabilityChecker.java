package unnamed;

import java.net.InetAddress;

class ReachabilityChecker implements Runnable {
    private String host;
    final AdHost owner;

    public ReachabilityChecker(AdHost owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void run() {
        try {
            InetAddress ipAddress = InetAddress.getByName(host);
            ipAddress.isReachable(500);
        } catch (Exception e) {
        }
    }

}
