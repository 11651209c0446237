// Part of the backend stand-in (BackendServer): the endpoints of modules/report/impl/ReportApi.
package backend;

final class ReportApiRoutes {
    private ReportApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
