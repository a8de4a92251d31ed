// Stand-in for Minecraft's Climate: the parameter points that place biomes in climate space.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
                                            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    /** A closed range of one climate value. */
    public record Parameter(float min, float max) {
        public Parameter {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
        }

        public static Parameter point(float value) {
            return new Parameter(value, value);
        }

        public static Parameter span(float min, float max) {
            return new Parameter(min, max);
        }
    }

    /** Where in climate space a biome sits. */
    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness,
                                 Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
    }
}
