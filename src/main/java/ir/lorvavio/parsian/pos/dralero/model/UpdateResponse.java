package ir.lorvavio.parsian.pos.dralero.model;

/**
 * The update server's answer to an update check: the update to install, if any, and the
 * application it belongs to.
 */
public class UpdateResponse {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private Update update;
        private Application application;

        public Update getUpdate() {
            return update;
        }

        public Application getApplication() {
            return application;
        }
    }

    public static class Update {
        private String downloadLink;

        public String getDownloadLink() {
            return downloadLink;
        }
    }

    public static class Application {
        private String packageName;
        private int versionCode;
    }
}
