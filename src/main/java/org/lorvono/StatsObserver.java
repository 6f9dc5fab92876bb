package org.lorvono;

class StatsObserver extends PackageObserverBase {
    final PackageStatsItem owner;

    StatsObserver(PackageStatsItem owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(String packageName, boolean succeeded) {
    }
}
