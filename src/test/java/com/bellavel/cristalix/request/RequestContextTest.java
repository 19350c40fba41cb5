/*
 * Tests the per-plugin request service, which holds requests linking a source player to a target
 * player. Each request carries callbacks for removal and expiry on both sides, and every callback
 * appends to a shared log. The assertions then check the order of that log, so the order in which
 * requests are created, removed and ticked matters.
 */
package com.bellavel.cristalix.request;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RequestContextTest extends ServerTest {

    /**
     * Every callback writes here, so its order shows both which request ended and whether it ended
     * by removal or by expiry.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Builds a request with a lifetime of 1 that logs "remove" or "expire" with the player's name.
     * The time can be overridden before create() is called, as in the request with a time of 5
     * below.
     */
    private RequestContext.Builder request(CraftPlayer source, CraftPlayer target) {
        return RequestContext.newBuilder().time(1).source(source).target(target)
                .onSourceExpire(p -> log.add("expire " + p.getName())).onTargetExpire(p -> log.add("expire " + p.getName()))
                .onSourceRemove(p -> log.add("remove " + p.getName())).onTargetRemove(p -> log.add("remove " + p.getName()));
    }

    @Test
    void createQueryRemoveAndExpire() {
        CraftPlayer alex = join("Alex"), bob = join("Bob");
        RequestContextService service = api.getRequestContextService().getService(plugin);

        // Alex is the source and Bob the target, so Alex has one request as source and none as
        // target.
        RequestContext context = request(alex, bob).create();
        service.createRequest(context);
        assertEquals(1, service.getSessionSource(alex).count());
        assertEquals(0, service.getSessionTarget(alex).count());
        assertEquals(context, service.getSessionTarget(bob).findFirst().orElse(null));
        service.createRequest(request(bob, alex).time(5));
        // Bob takes part in both requests, so removing his session ends both. The log gains
        // "remove Alex", "remove Bob" from the first and "remove Bob", "remove Alex" from the
        // second, which shows the source callback always runs before the target callback.
        service.getSession(bob).forEach(service::removeRequest);
        assertEquals(0, service.getSession(alex).count());

        service.createRequest(request(bob, alex));
        // The request with a lifetime of 1 is still present after 20 ticks and gone after 40. Its
        // expiry logs "expire Bob" then "expire Alex", again source first.
        tick(20);
        assertEquals(1, service.getSession(alex).count());
        tick(20);
        assertEquals(0, service.getSession(alex).count());
        assertEquals(List.of("remove Alex", "remove Bob", "remove Bob", "remove Alex", "expire Bob", "expire Alex"), log);
    }

    /** Removing a player's requests takes them from the other player too, and they never expire. */
    @Test
    void removeRequestsLeavesNothingBehind() {
        CraftPlayer alex = join("Alex"), bob = join("Bob");
        RequestContextService service = api.getRequestContextService().getCommonService();
        service.createRequest(request(alex, bob));

        // The request is dropped from Bob's side too, and the 40 ticks that follow add no "expire"
        // entries.
        service.removeRequests(alex);
        assertEquals(0, service.getSession(bob).count());
        tick(40);

        assertEquals(List.of("remove Alex", "remove Bob"), log);
    }
}
