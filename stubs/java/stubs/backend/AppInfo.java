package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App settings from the seed: /api/metadata and the version check api/versions/{store}/{platform}/{version}. */
final class AppInfo {

    private final BackendState state;

    AppInfo(BackendState state) {
        this.state = state;
    }

    Object metadata(Request request) {
        return state.seed.getAsJsonObject("metadata");
    }

    /** Compares the app's version with the platform's latest and minimum supported versions. */
    Object version(Request request) {
        JsonElement platform = state.seed.getAsJsonObject("versions").get(request.param("platform"));
        if (platform == null) throw new ApiException(404, "platform", "Plataforma desconocida.", "version.platform_unknown");
        String version = request.param("version");
        if (!version.matches("\\d+(\\.\\d+)*")) {
            throw new ApiException(400, "version", "Versión no válida.", "version.invalid");
        }
        JsonObject latest = platform.getAsJsonObject().getAsJsonObject("latest").deepCopy();
        String minimum = platform.getAsJsonObject().get("minimumSupported").getAsString();
        boolean unsupported = compare(version, minimum) < 0;
        boolean outdated = compare(version, latest.get("versionNo").getAsString()) < 0;
        latest.addProperty("minimumSupportVersionId", minimum);
        latest.addProperty("mandatory", String.valueOf(unsupported));
        JsonObject answer = new JsonObject();
        answer.add("latestVersion", latest);
        answer.addProperty("resultCode", unsupported ? "FORCE_UPDATE" : outdated ? "UPDATE_AVAILABLE" : "UP_TO_DATE");
        answer.addProperty("resultMessage", unsupported ? "Esta versión ya no es compatible. Actualiza la aplicación."
                : outdated ? "Hay una nueva versión disponible." : "La aplicación está actualizada.");
        return answer;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
