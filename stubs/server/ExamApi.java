// Backend replacement, exam part: graded exams, majors, levels, scores and videos.
package server;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("...").
 */
public class ExamApi {

    ExamApi(Router r) {
    }
}
