// Backend replacement, course part: online courses, their videos and questions.
package server;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("...").
 */
public class CourseApi {

    CourseApi(Router r) {
    }
}
