// Backend replacement, community part: works, comments, likes, follows and fans.
package server;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("...").
 */
public class CommunityApi {

    CommunityApi(Router r) {
    }
}
