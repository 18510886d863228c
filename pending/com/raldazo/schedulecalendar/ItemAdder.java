package com.raldazo.schedulecalendar;

public final class ItemAdder implements Runnable {
    public final int kind;

    public final ItemOwner owner;
    public final Timestamp item;

    public ItemAdder(ItemOwner owner, Timestamp item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        // Every kind value takes the same path: look up the entry for item and append it to
        // owner.entries only when one is found.
        switch(kind) {
            case 0:
                ItemOwner owner = this.owner;
                Entry entry = owner.findEntry(item);
                if (entry != null)
                    owner.entries.add(entry);
                return;
            default:
                owner = this.owner;
                entry = owner.findEntry(item);
                if (entry != null)
                    owner.entries.add(entry);
                return;
        }
    }
}
