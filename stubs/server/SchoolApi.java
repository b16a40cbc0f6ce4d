// Backend replacement, school part: schools, institutions, lessons, booking of teachers and time slots.
package server;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("...").
 */
public class SchoolApi {

    SchoolApi(Router r) {
    }
}
